package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A small dialog with a title and a confirm and a cancel button; [type] is its kind (3: delete).
 * Each button tells its listener, or just closes the dialog when there is none; the cancel button
 * shows only when its text is set.
 */
open class ConfirmDialog(context: Context, val type: Int) : Dialog(context) {
    var confirmClickListener: OnDialogClickListener? = null
    var cancelClickListener: OnDialogClickListener? = null
    private var titleText: String = ""
    private var confirmText: String = ""
    private var cancelText: String = ""

    fun setTitleText(text: String) {
        titleText = text
    }

    fun setConfirmText(text: String) {
        confirmText = text
    }

    fun setCancelText(text: String) {
        cancelText = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_HORIZONTAL
        layout.setPadding(padding, padding, padding, padding)
        val titleView = TextView(context)
        titleView.text = titleText
        layout.addView(titleView)
        val confirm = Button(context)
        confirm.text = confirmText
        confirm.setOnClickListener { confirmClickListener?.onClick(this) ?: dismiss() }
        layout.addView(confirm)
        val cancel = Button(context)
        cancel.text = cancelText
        cancel.setOnClickListener { cancelClickListener?.onClick(this) ?: dismiss() }
        if (cancelText.isNotEmpty()) layout.addView(cancel)
        setContentView(layout)
    }
}

package dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A small dialog with a message and one confirm button; [type] is its kind (2: success). The
 * button tells [listener], or just closes the dialog when there is none.
 */
class MessageDialog(context: Context, val type: Int) : Dialog(context) {
    var listener: DialogButtonListener? = null
    private var message: String = ""
    private var confirmText: String = ""

    fun setMessage(text: String) {
        message = text
    }

    fun setConfirmText(text: String) {
        confirmText = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_HORIZONTAL
        layout.setPadding(padding, padding, padding, padding)
        val messageView = TextView(context)
        messageView.text = message
        layout.addView(messageView)
        val confirm = Button(context)
        confirm.text = confirmText
        confirm.setOnClickListener { listener?.onClick(this) ?: dismiss() }
        layout.addView(confirm)
        setContentView(layout)
    }
}

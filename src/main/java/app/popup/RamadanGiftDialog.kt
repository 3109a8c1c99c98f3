/*
 * Shows a gift dialog with a close button and an open-gift image; tapping the image dismisses the
 * dialog and then calls giftListener. onCreateView checks the three required views and builds
 * DialogRamadanBinding. onStart sizes the window to 60% of the screen width and 80% of its height
 * with a 0.8 dim. onViewCreated wires both clicks and logs an appearance event.
 */
package app.popup

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.action.DispatchAction
import app.analytics.AnalyticsLogger
import app.viewbinding.DialogRamadanBinding
import app.utils.ViewUtils
import com.lorleza.learnpiano.playmusic.instrument.R

class RamadanGiftDialog : DialogFragment() {
    lateinit var binding: DialogRamadanBinding
    /**
     * Optional; when null, tapping the gift only closes the dialog.
     */
    var giftListener: DispatchAction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ExitDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.dialog_ramadan_open_gift, container, false)
        // id of the view currently being looked up, reported if it is missing
        var id = R.id.btn_close
        val btnClose = ViewUtils.findChildViewById(R.id.btn_close, rootView) as AppCompatImageView?
        if (btnClose != null) {
            id = R.id.guideline_horizontal
            // The guideline is only checked for presence and is not kept in the binding.
            if (ViewUtils.findChildViewById(R.id.guideline_horizontal, rootView) != null) {
                id = R.id.open_gift
                val openGift = ViewUtils.findChildViewById(R.id.open_gift, rootView) as AppCompatImageView?
                if (openGift != null) {
                    val layout = rootView as ConstraintLayout
                    binding = DialogRamadanBinding(layout, btnClose, 7, openGift)
                    return layout
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * For example, a 720 by 1280 screen gives a 432 by 1024 px dialog.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.apply {
            val window = this.window
            if (window != null) {
                val size = Point()

                // Store dimensions of the screen in `size`
                val mWindowManager: WindowManager = window.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = mWindowManager.defaultDisplay
                display.getSize(size)

                // Size the dialog to 60% of the screen width and 80% of its height
                window.setLayout((size.x * 0.6).toInt(), (size.y * 0.8).toInt())
                window.setDimAmount(0.8f)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.openGift.setOnClickListener {
            // The dialog is dismissed first and the listener is called afterwards.
            dismiss()
            giftListener?.invoke()
        }

        // Logged on each view creation, including when the dialog is recreated.
        AnalyticsLogger.logEvent("Screen_Piano_Popup_ramadan_Appear")
    }

}

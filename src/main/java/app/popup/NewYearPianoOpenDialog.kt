/*
 * Shows a New Year popup with a close button and an open-gift button. onCreate applies the dialog
 * style. onCreateView checks for the two image views and builds the binding, or throws naming the
 * missing one. onViewCreated wires both buttons to NewYearPopupClickListener and logs the appear
 * event. onStart sizes the window as a fraction of the display and dims what lies behind it.
 */
package app.popup

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.action.DispatchAction
import app.analytics.AnalyticsLogger
import app.ui.binding.NewYearDialogBinding
import app.viewbinding.ViewBinder
import com.lorleza.learnpiano.playmusic.instrument.R

class NewYearPianoOpenDialog : DialogFragment() {

    lateinit var binding: NewYearDialogBinding

    var dialogHost: DispatchAction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for it to take effect.
        this.setStyle(0, R.style.ExitDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_new_year_piano_open, container, false)
        // id follows the lookup in progress so that a failure names the missing view
        var id = R.id.btn_close
        // btn_close is checked first, so if both views are missing the error names btn_close.
        val imageView = ViewBinder.findChildViewById(id, view) as ImageView?
        if (imageView != null) {
            id = R.id.open_gift
            val imageView2 = ViewBinder.findChildViewById(id, view) as ImageView?
            if (imageView2 != null) {
                // binding is lateinit and assigned only here, before onViewCreated uses it.
                this.binding = NewYearDialogBinding(view as ConstraintLayout, imageView, imageView2, 0)
                val constraintLayout = view
                return constraintLayout
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onStart() {
        super.onStart()
        this.dialog?.getWindow()?.apply {
            val point = Point()
            val systemService = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val defaultDisplay = systemService.defaultDisplay
            // getSize fills point with the display size in pixels.
            defaultDisplay.getSize(point)
            // Width is 60% and height 80% of the display. For a 1080 x 2400 display, that gives
            // 648 x 1920 px.
            setLayout((point.x * 0.6).toInt(), (point.y * 0.8).toInt())
            setDimAmount(0.8f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close gets index 0 and open-gift gets index 1 on the same listener class.
        this.binding.btnClose.setOnClickListener(
            NewYearPopupClickListener(
                this,
                0
            )
        )
        this.binding.openGift.setOnClickListener(
            NewYearPopupClickListener(
                this,
                1
            )
        )
        // This is logged on every view creation, including after the dialog is recreated.
        AnalyticsLogger.logEvent("Screen_Piano_Popup_NY_Appear")
    }
}

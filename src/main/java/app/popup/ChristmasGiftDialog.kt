/*
 * Shows the Christmas gift popup as a dialog fragment. onCreateView inflates the layout and builds
 * the binding by hand, and onViewCreated then gives the close button ChristmasPopupClickListener
 * kind 0 and the gift kind 1, and logs that the popup appeared. onStart sizes and dims the window
 * once it exists. The binding is lateinit, so it must be set in onCreateView before onViewCreated
 * reads it.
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

/**
 * The Christmas gift popup on the piano: close, or open the gift, which hands on to [clickAction]
 * (the piano's purchase popup) through ChristmasPopupClickListener.
 */
class ChristmasGiftDialog : DialogFragment() {

    lateinit var binding: NewYearDialogBinding

    var clickAction: DispatchAction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ExitDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_christmas_open_gift, container, false)
        // id is reassigned before each lookup, so the exception names the first required view that
        // is missing.
        var id = R.id.btn_close
        val btnClose = ViewBinder.findChildViewById(id, view) as ImageView?
        if (btnClose != null) {
            id = R.id.open_gift
            val openGift = ViewBinder.findChildViewById(id, view) as ImageView?
            if (openGift != null) {
                binding = NewYearDialogBinding(view as ConstraintLayout, btnClose, openGift, 1)
                return view
            }
        }
        // Reached when either image view is absent, so no half-built binding ever reaches
        // onViewCreated.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val point = Point()
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(point)
            // The window takes 60% of the display's width and 80% of its height: a 2000 by 1000
            // pixel display gives a 1200 by 800 window.
            setLayout((point.x * 0.6).toInt(), (point.y * 0.8).toInt())
            setDimAmount(0.8f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.setOnClickListener(ChristmasPopupClickListener(this, 0))
        binding.openGift.setOnClickListener(ChristmasPopupClickListener(this, 1))
        AnalyticsLogger.logEvent("Screen_Piano_Popup_Xmas_Appear")
    }
}

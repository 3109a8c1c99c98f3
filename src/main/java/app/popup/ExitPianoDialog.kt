/*
 * Shows a confirmation popup when the user leaves the piano, and logs that it appeared.
 * onCreateView inflates the layout and checks for each required child view. It builds the binding
 * from the views it keeps, or throws if one is missing. onViewCreated reads that binding to attach
 * one ExitDialogClickListener to each of the three buttons, each with its own index. onStart then
 * sizes the dialog window from the current orientation.
 */
package app.popup

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.helper.ExitDialogHelper
import app.ui.binding.ExitPianoDialogBinding
import app.viewbinding.ViewBinder
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.view.GlideImageView
import com.tech.libAds.utils.Tracking

class ExitPianoDialog : DialogFragment() {

    lateinit var binding: ExitPianoDialogBinding
    var helper: ExitDialogHelper? = null

    override fun onStart() {
        super.onStart()
        // onStart runs each time the dialog is shown, so the orientation is read again then. In
        // portrait with a 1080 px screen width, the window is (1080 * 0.9).toInt() = 972 px wide,
        // and its height wraps the content.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val (width, height) = when {
                context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> {
                    (ViewBinder.screenWidth(context) * 0.9).toInt() to WindowManager.LayoutParams.WRAP_CONTENT
                }
                else -> {
                    // In landscape the window takes the full width instead of a fraction of it.
                    WindowManager.LayoutParams.MATCH_PARENT to WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
            setLayout(width, height)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_exit_piano_02, container, false)
        // id follows the lookup in progress so that a failure names the missing view
        var id = R.id.background
        // The lookups are nested, so each view is checked only after the previous one was found.
        // The first view that is missing stops the chain with id still set to it.
        val background = ViewBinder.findChildViewById(id, view)
        if (background != null) {
            id = com.ironsource.sdk.mediation.R.id.btnClose
            val btnClose = ViewBinder.findChildViewById(id, view) as AppCompatImageView?
            if (btnClose != null) {
                id = R.id.btnNotNow
                val btnNotNow = ViewBinder.findChildViewById(id, view) as AppCompatTextView?
                if (btnNotNow != null) {
                    id = R.id.btnTakeMeThere
                    val btnTakeMeThere = ViewBinder.findChildViewById(id, view) as AppCompatTextView?
                    if (btnTakeMeThere != null) {
                        id = R.id.ivEmoji
                        // ivEmoji, layoutActionBottom and tvMessage are only checked for presence;
                        // none of them is kept in the binding.
                        if ((ViewBinder.findChildViewById(id, view) as GlideImageView?) != null) {
                            id = R.id.layoutActionBottom
                            if ((ViewBinder.findChildViewById(id, view) as LinearLayout?) != null) {
                                id = R.id.tvMessage
                                if ((ViewBinder.findChildViewById(id, view) as AppCompatTextView?) != null) {
                                    id = R.id.viewTop
                                    val viewTop = ViewBinder.findChildViewById(id, view)
                                    if (viewTop != null) {
                                        // binding is lateinit, and this is its only assignment.
                                        // onViewCreated relies on this return path having run.
                                        this.binding = ExitPianoDialogBinding(view as ConstraintLayout, background, btnClose, btnNotNow, btnTakeMeThere, viewTop)
                                        val constraintLayout = view
                                        return constraintLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName turns the id left
        // by that lookup into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The three buttons share one listener class and differ only by index: close 0,
        // take-me-there 1, not-now 2.
        super.onViewCreated(view, savedInstanceState)
        (this.binding.btnClose as AppCompatImageView).setOnClickListener(ExitDialogClickListener(this, 0))
        (this.binding.btnTakeMeThere as AppCompatTextView).setOnClickListener(ExitDialogClickListener(this, 1))
        (this.binding.btnNotNow as AppCompatTextView).setOnClickListener(ExitDialogClickListener(this, 2))
        // The appear event is logged whenever the view is created, so a recreated dialog logs it
        // again.
        Tracking.logEvent("popup_exit_piano_appear")
    }

    companion object {

        val TAG: String = ExitPianoDialog::class.java.getSimpleName()
        var canShow: Boolean = true
    }
}

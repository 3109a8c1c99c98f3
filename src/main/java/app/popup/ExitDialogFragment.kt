/*
 * Builds the exit dialog as a DialogFragment. onCreate applies the dialog style. onCreateView
 * inflates the layout and collects its required children into an AppHelper binding. onStart sizes
 * and dims the window, and onViewCreated fills the native ad slot and wires the click listeners.
 * onViewCreated reads the lateinit binding, which is set only when onCreateView returns normally,
 * so that order must hold.
 */
package app.popup

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.binding.AppHelper
import com.lorleza.learnpiano.playmusic.instrument.R
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import app.viewbinding.ViewBinder

class ExitDialogFragment : DialogFragment() {

    private lateinit var binding: AppHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ExitDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.dialog_exit_app, container, false)
        // Id of the required child being looked up, reported if it is missing
        var missingId = R.id.layout_2_button
        // Each lookup first stores its id in missingId, then leaves the run block on null, so the
        // exception names the first absent child. For example, if tv_cancel is missing, the
        // message ends with that id's resource name. Three of the children are only checked for
        // presence and are never stored.
        run {
            if (ViewBinder.findChildViewById(R.id.layout_2_button, root) == null) return@run
            missingId = R.id.layout_ads
            val adsContainerView =
                ViewBinder.findChildViewById(R.id.layout_ads, root) as FrameLayout? ?: return@run
            missingId = R.id.text_header
            if (ViewBinder.findChildViewById(R.id.text_header, root) == null) return@run
            missingId = R.id.tv_cancel
            val cancelTextView =
                ViewBinder.findChildViewById(R.id.tv_cancel, root) as TextView? ?: return@run
            missingId = R.id.tv_exit
            val exitTextView =
                ViewBinder.findChildViewById(R.id.tv_exit, root) as TextView? ?: return@run
            missingId = R.id.txt_exit_title
            if (ViewBinder.findChildViewById(R.id.txt_exit_title, root) == null) return@run
            missingId = R.id.txt_tap_to_exit
            val tapToExitTextView =
                ViewBinder.findChildViewById(R.id.txt_tap_to_exit, root) as TextView? ?: return@run
            binding = AppHelper(
                root as RelativeLayout,
                adsContainerView,
                cancelTextView,
                exitTextView,
                tapToExitTextView,
                1
            )
            // Because run is inline, this return leaves onCreateView itself, so the throw below is
            // reached only when a lookup failed. The cast assumes the layout root is a
            // RelativeLayout.
            return root
        }
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // WRAP_CONTENT lets the window take the layout's own size. 0.8 sets how strongly the
            // activity behind it is dimmed.
            it.window?.setDimAmount(0.8f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            (quinary as View).visibility = View.GONE
            // Loads native ad content into the ads container under this placement key. The three
            // listeners differ only in the action code 0, 1 or 2 passed along with this fragment.
            BannerNativeAds.show(secondary as FrameLayout, "space_dialog_exit_native")
            (quaternary as View).setOnClickListener(ExitAppClickListener(this@ExitDialogFragment, 0))
            (tertiary as View).setOnClickListener(ExitAppClickListener(this@ExitDialogFragment, 1))
            (quinary as View).setOnClickListener(ExitAppClickListener(this@ExitDialogFragment, 2))
        }
    }
}

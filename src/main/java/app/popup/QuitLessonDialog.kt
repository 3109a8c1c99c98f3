/*
 * Shows a dialog whose Continue, Exit and Close buttons report to an ActionCallback, with a native
 * ad in place of the background image when one is ready. onCreateView inflates dialog_quit_lesson
 * and checks each required child before building the AdSessionContext binding. onStart sizes and
 * dims the window. onViewCreated logs the appearance, lets setupViews adjust the views, picks ad
 * or image, and wires the buttons. setupViews and the three log methods are open hooks, so
 * QuitLessonDialogAlt can restyle the dialog and log other event names while the lifecycle methods
 * stay final.
 */
package app.popup

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.ui.binding.AdSessionContext
import app.utils.ViewUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.lorleza.learnpiano.playmusic.instrument.R
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.utils.Tracking

open class QuitLessonDialog : DialogFragment() {
    companion object {
        @JvmField
        val TAG: String = QuitLessonDialog::class.java.simpleName
    }

    /**
     * When null, Continue and Exit only log. Neither of them dismisses the dialog, so that is left
     * to the callback.
     */
    var callback: ActionCallback? = null
    /**
     * Assigned only in onCreateView. setupViews overrides and the click setup in onViewCreated
     * depend on it already being set.
     */
    lateinit var binding: AdSessionContext

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the ExitDialogStyle theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.ExitDialogStyle)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.dialog_quit_lesson, container, false)
        // id of the view currently being looked up, reported if it is missing
        var id = R.id.adLayout
        // Each required child is checked in turn, and the first one missing is named in the thrown
        // exception. layout_2_button and txt_exit_title are only checked for presence, not kept in
        // the binding.
        val adLayout = ViewUtils.findChildViewById(R.id.adLayout, rootView) as FrameLayout?
        if (adLayout != null) {
            id = com.ironsource.sdk.mediation.R.id.btnClose
            val btnClose = ViewUtils.findChildViewById(com.ironsource.sdk.mediation.R.id.btnClose, rootView) as AppCompatImageView?
            if (btnClose != null) {
                id = R.id.btnContinue
                val btnContinue = ViewUtils.findChildViewById(R.id.btnContinue, rootView) as TextView?
                if (btnContinue != null) {
                    id = R.id.btnExit
                    val btnExit = ViewUtils.findChildViewById(R.id.btnExit, rootView) as TextView?
                    if (btnExit != null) {
                        id = R.id.ivBackground
                        val ivBackground = ViewUtils.findChildViewById(R.id.ivBackground, rootView) as RoundedImageView?
                        if (ivBackground != null) {
                            id = R.id.layout_2_button
                            if (ViewUtils.findChildViewById(R.id.layout_2_button, rootView) != null) {
                                id = R.id.txt_exit_title
                                if (ViewUtils.findChildViewById(R.id.txt_exit_title, rootView) != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws.
                                    binding = AdSessionContext(
                                        rootView as ConstraintLayout, adLayout, btnClose,
                                        btnContinue, btnExit, ivBackground
                                    )
                                    return binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The dialog's window exists by onStart, so the size set here takes effect. On a 1080 by 2340
     * screen the dialog becomes 648 by 1872 px.
     */
    final override fun onStart() {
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

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logAppear()

        setupViews()

        // The native ad is used only when the SDK allows ads and the placement has one ready. The
        // ad and the background image are never visible together.
        if (AdsSDK.isValidShowAds() && BannerNativeAds.isAdReady("space_dialog_quit_lesson_native")) {
            BannerNativeAds.show(binding.adLayout, "space_dialog_quit_lesson_native")
            binding.adLayout.visibility = View.VISIBLE
            binding.ivBackground.visibility = View.GONE
        } else {
            binding.adLayout.visibility = View.GONE
            binding.ivBackground.visibility = View.VISIBLE
        }

        // The callback runs before the event is logged, and the dialog stays open.
        binding.btnContinue.setOnClickListener {
            callback?.onActionContinue()
            logContinueClick()
        }

        binding.btnExit.setOnClickListener {
            callback?.onActionExit()
            logExitClick()
        }

        // Close is the only button that dismisses the dialog itself, after onActionCancel, and it
        // logs nothing.
        binding.btnClose.setOnClickListener {
            callback?.onActionCancel()
            dismiss()
        }

    }

    /**
     * Runs after the binding exists and before the ad-or-image choice. Any visibility set here on
     * adLayout or ivBackground is overwritten by that choice.
     */
    open fun setupViews() {}

    /**
     * The default event names use the _2_ series; the subclass logs the _1_ series.
     */
    open fun logContinueClick() {
        Tracking.logEvent("popup_quit_learn_2_click_continue")
    }

    open fun logExitClick() {
        Tracking.logEvent("popup_quit_learn_2_click_exit")
    }

    open fun logAppear() {
        Tracking.logEvent("popup_quit_learn_2_appear")
    }
}

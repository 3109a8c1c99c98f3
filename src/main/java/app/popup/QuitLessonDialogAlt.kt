/*
 * Restyles QuitLessonDialog with its own background, exit button and image, hides the close
 * button, and logs the _1_ events instead.
 */
package app.popup

import android.view.View
import com.lorleza.learnpiano.playmusic.instrument.R
import com.tech.libAds.utils.Tracking

class QuitLessonDialogAlt : QuitLessonDialog() {

    override fun setupViews() {
        binding.root.setBackgroundResource(R.drawable.bg_style_36)
        // With btnClose gone, no button dismisses the dialog directly; Continue and Exit only
        // reach the callback.
        binding.btnClose.visibility = View.GONE
        binding.btnExit.setBackgroundResource(R.drawable.bg_style_37)
        binding.ivBackground.setImageResource(R.drawable.img_bg_dialog_05)
    }

    override fun logContinueClick() {
        Tracking.logEvent("popup_quit_learn_1_click_continue")
    }

    override fun logExitClick() {
        Tracking.logEvent("popup_quit_learn_1_click_exit")
    }

    override fun logAppear() {
        Tracking.logEvent("popup_quit_learn_1_appear")
    }
}

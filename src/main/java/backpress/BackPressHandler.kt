package backpress

import androidx.activity.OnBackPressedCallback
import com.lorleza.learnpiano.playmusic.instrument.welcome.WelcomeActivity

/**
 * Back on the screens that take it over; [mode] tells which screen [owner] is. Mode 6, the welcome
 * screen, closes it.
 */
class BackPressHandler(private val owner: Any, private val mode: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (mode) {
            6 -> (owner as WelcomeActivity).finish()
            // The piano: back closes its settings, or leaves it (see onSettingsBack). A lesson asks
            // before it is left.
            3 -> if (owner is com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity) owner.showQuitDialog()
            else (owner as com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity).onSettingsBack()
        }
    }
}

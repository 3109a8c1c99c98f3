package pianoscreen

import android.content.Intent
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity

/**
 * Deferred work of the piano screen, by mode: 0 makes its WelcomeDialogController; 6 closes the
 * settings panel; 12 leaves for home (the screen was opened from the welcome flow or a
 * notification, so nothing is under it); 13 leaves back to the screen under it.
 */
class LazyInitializer(private val activity: PlayPianoActivity, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> WelcomeDialogController(activity)
            6 -> activity.hideOverlay()
            12 -> {
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                activity.finish()
            }
            else -> activity.finish()
        }
    }
}

package pianoscreen

import app.piano.handlers.PlayPianoPromoManager
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import session.SessionDialogState

/**
 * The popups offered when the piano opens: showDialog runs the piano's start-up promo; the session
 * dialog state is shared by every piano screen of the process.
 */
class WelcomeDialogController(private val activity: PlayPianoActivity) {
    companion object {
        /**
         * Set once the first request through AdTimingState was made in this process.
         */
        @JvmStatic
        var isInitialized = false

        private val state = SessionDialogState()
    }

    val sessionState: SessionDialogState
        get() = state

    fun showDialog() {
        if (activity.isFinishing) return
        PlayPianoPromoManager(activity).showStartupPromo()
    }
}

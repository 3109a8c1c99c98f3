package pianoscreen

import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity

/**
 * What the permission dialog runs once the user is done with it: the piano screen's pending work.
 */
class PermissionDialogEvent(private val activity: PlayPianoActivity, private val function: () -> Any?) : () -> Unit {
    override fun invoke() {
        if (!activity.isFinishing) function()
    }
}

package app.piano.handlers

import android.content.Intent
import com.lorleza.learnpiano.playmusic.instrument.managerfiles.ManagerFilesActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity

/**
 * Mode 15, after a keyboard recording is saved: the recordings screen opens, where it is listed.
 */
class PlayPianoAction(private val activity: PlayPianoActivity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        if (mode == 15) activity.startActivity(Intent(activity, ManagerFilesActivity::class.java))
    }
}

/*
 * Handles MediaPlayer info events: kind 0 forwards to v8_2.b, and any other kind watches a
 * VideoPlayerController.
 */
package app.dispatch3

import android.media.MediaPlayer
import com.inmobi.media.v8_2
import videoplayer.VideoPlayerController

class MediaInfoListener(
    val target: Any?,
    val kind: Int,
) : MediaPlayer.OnInfoListener {

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return when (kind) {
            0 -> v8_2.b(target as v8_2, mp, what, extra)   // inmobi
            else -> {
                with(target as VideoPlayerController) {
                    // Restarts only when what is 805 or 804 and extra is -1004; every other event
                    // is left alone but still reported as handled by returning true.
                    if (what == 805 || what == 804) {
                        if (extra == -1004) {
                            restart()
                        }
                    }
                    true
                }
            }
        }
    }
}

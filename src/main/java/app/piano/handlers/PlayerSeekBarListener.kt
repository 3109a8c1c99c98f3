/*
 * Sends seek bar changes on the piano play screen into the activity's state, with index choosing
 * which bar the listener serves. Index 0 seeks the background music, 1 sets its volume, 2 stores
 * the key size level, and any other value scrolls the piano and stores that level too.
 */
package app.piano.handlers

import android.media.MediaPlayer
import android.widget.SeekBar
import com.oblabex.pianoview.view.PianoView
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity

class PlayerSeekBarListener(val activity: PlayPianoActivity, val index: Int) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        when (index) {
            0 -> {
                // Only user drags seek. progress goes to seekTo, which MediaPlayer reads as
                // milliseconds, and paused music is resumed so the drag is heard.
                if (fromUser) {
                    try {
                        val player: MediaPlayer? = activity.backgroundPlayer
                        player?.seekTo(progress)
                        if (!activity.isMusicPlaying) {
                            activity.resumeBackgroundMusic()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }
            1 -> {
                // This and the other non-seek bars react to programmatic changes too.
                // isFirstLaunch stays true until onStopTrackingTouch clears it. Progress 50 gives
                // volume 0.5 on both channels.
                activity.isFirstLaunch = true
                val player: MediaPlayer? = activity.backgroundPlayer
                if (player != null) {
                    val volume = progress / 100.0f
                    try {
                        player.setVolume(volume, volume)
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
                return
            }
            2 -> {
                activity.keySizeLevel = progress
                return
            }
            else -> {
                val pianoView: PianoView = activity.pianoView
                pianoView.scroll(progress)
                activity.keySizeLevel = progress
                return
            }
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar) {
    }

    override fun onStopTrackingTouch(bar: SeekBar) {
        when (index) {
            0 -> {}
            1 -> activity.isFirstLaunch = false
            else -> {}
        }
    }

    private fun hideBarHint(bar: SeekBar) {
    }

    private fun showBarHint(bar: SeekBar) {
    }

    private fun syncBarLabel(bar: SeekBar) {
    }

    private fun refreshBarColor(bar: SeekBar) {
    }

    private fun dimBar(bar: SeekBar) {
    }

    private fun highlightBar(bar: SeekBar) {
    }

    private fun clearBarMarks(bar: SeekBar) {
    }
}

/*
 * Reacts to a MediaPlayer finishing, with kind choosing the owner. Kind 0 forwards to v8_2.a, 1
 * resets the piano activity's audio controls, and 2 decides whether a video finished or restarts
 * it. Any other kind ends a SoundPlayer clip. Each branch casts target to its own type, so a
 * mismatched kind throws ClassCastException.
 */
package app.dispatch3

import app.ui.ViewActionDispatcher
import android.media.MediaPlayer
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import audio.SoundPlayer
import com.inmobi.media.v8_2
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import app.prefs.PrefsHolder
import videoplayer.VideoPlayerController

class MediaCompletionListener(
    val target: Any?,
    val kind: Int,
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer?) {
        when (kind) {
            0 -> v8_2.a(target as v8_2, mp)
            1 -> {
                // Clears the playing flag and resets the button icon, seek bar and time label to
                // zero; each view update is skipped when audioBinding or that view is null.
                with(target as PlayPianoActivity) {
                    isAudioPlaying = false
                    (audioBinding?.playButton as ImageButton?)?.setImageResource(R.drawable.ic_play_audio)
                    (audioBinding?.seekBar as SeekBar?)?.progress = 0
                    (audioBinding?.timeText as TextView?)?.text = PrefsHolder.formatTime(0)
                }
            }
            2 -> {
                with(target as VideoPlayerController) {
                    // Playback counts as finished only at or past 95% of the duration. For a
                    // 10,000 ms clip, tenPers is 500 and the threshold is 9,500, so a stop at
                    // 9,000 ms restarts instead.
                    val tenPers: Double = mp!!.duration * 0.05
                    val duration: Double = mp!!.duration - tenPers
                    if (currentPosition >= duration) {
                        listener?.onPlaybackFinished()
                    } else {
                        restart()
                    }
                }
            }
            else -> {
                // onComplete runs before the player is released and set to null, so the callback
                // still sees soundPlayer.player.
                val soundPlayer = target as SoundPlayer
                (soundPlayer.onComplete as ViewActionDispatcher).invoke()
                (soundPlayer.player as MediaPlayer?)?.release()
                soundPlayer.player = null
            }
        }
    }
}

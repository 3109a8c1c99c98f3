/*
 * Handles MediaPlayer errors by kind. The returned Boolean tells MediaPlayer whether the error was
 * handled; false makes it go on to call the completion listener.
 */
package app.dispatch3

import android.media.MediaPlayer
import com.inmobi.media.v8_2
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import videoplayer.PlayerConstants
import videoplayer.PlayerLogger
import videoplayer.VideoPlayerController

class MediaErrorListener(
    val target: Any?,
    val kind: Int,
) : MediaPlayer.OnErrorListener {

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean = when (kind) {
        0 -> v8_2.a(target as v8_2, mp, what, extra)
        // Kind 1 stops the audio and clears the playing state, then returns false.
        1 -> {
            with(target as PlayPianoActivity) {
                isAudioPlaying = false
                stopAudio()
                setPlayingState(false)
                false
            }
        }
        else -> {
            // Logs what and extra, restarts only when retryOnError is set, and reports the error
            // as handled in both cases.
            with(target as VideoPlayerController) {
                PlayerLogger.log(PlayerConstants.TAG, "MediaPlayer error: ${"error: $what extra: $extra"}")
                if (retryOnError) {
                    restart()
                }
                true
            }
        }
    }
}

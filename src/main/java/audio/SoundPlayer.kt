package audio

import android.media.MediaPlayer

/** The player of one recording row; [onComplete] runs when it finishes playing. */
class SoundPlayer(val onComplete: Any?) {
    var player: MediaPlayer? = null
}

package v4

import com.lorleza.learnpiano.playmusic.instrument.model.Songs
import com.oblabex.pianoview.listener.OnPianoAutoPlayListener

/**
 * What the piano screen hears of auto play: the keyboard's end of a song arrives as
 * onPlayFinished; a song chosen from the imported audio list as onSongSelected.
 */
interface AutoPlayListener : OnPianoAutoPlayListener {
    fun onCurrentTimePlay(currentTime: Int)

    fun onPlayNextSong()

    fun onPlayFinished()

    fun onSongSelected(song: Songs)

    override fun onPianoAutoPlayStart() {}

    override fun onPianoAutoPlayEnd() = onPlayFinished()

    override fun onScroll(scrollWidth: Int) {}
}

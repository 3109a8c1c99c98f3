package songlist

import com.lorleza.learnpiano.playmusic.instrument.model.Songs

/** The screen behind a song list: told which song the user picked. */
interface PianoSettingsCallback {
    fun onSongPicked(song: Songs)
}

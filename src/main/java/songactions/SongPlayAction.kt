package songactions

import android.media.MediaPlayer
import com.lorleza.learnpiano.playmusic.instrument.model.Songs
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity

/**
 * Mode 3: the song picked from the imported audio plays on the piano screen's music player in
 * place of the background music; a song that fails to open leaves the player off.
 */
class SongPlayAction(private val mode: Int, private val activity: PlayPianoActivity, private val song: Songs) : () -> Unit {
    override fun invoke() {
        // The song list closes once a song is picked.
        activity.hideRecordFragment()
        val data = song.data ?: return
        activity.stopMediaPlayer()
        val player = MediaPlayer()
        try {
            player.setDataSource(data)
            player.prepare()
            player.start()
        } catch (e: Exception) {
            e.printStackTrace()
            player.release()
            activity.isMusicPlaying = false
            activity.setMusicPlayerVisible(false)
            return
        }
        activity.mediaPlayer = player
        activity.isMusicPlaying = true
        activity.setMusicPlayerVisible(true)
    }
}

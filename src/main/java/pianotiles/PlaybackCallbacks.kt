package pianotiles

import android.view.View
import com.example.piano_visualizer.view.PianoVisualizerView
import com.lorleza.learnpiano.playmusic.instrument.learnpianotiles.LearnPianoTilesActivity

/**
 * The tiles view's audio and piano listener. Once a lesson's notes are loaded the screen is ready
 * to play: the options (play, restart, lesson list) show and the progress starts from zero.
 */
class PlaybackCallbacks(private val activity: LearnPianoTilesActivity) :
    PianoVisualizerView.LoadAudioListener, PianoVisualizerView.PianoListener {

    override fun onAudioLoaded(noteCount: Int) {
        val binding = activity.binding
        binding.progressBar.progress = 0
        binding.complete.root.visibility = View.GONE
        binding.options.root.visibility = if (noteCount > 0) View.VISIBLE else View.GONE
    }

    /** The view sounds its own tiles; the screen has nothing to do per key. */
    override fun onKeyPlayed(pitch: Int) {
    }
}

package pianotiles

import android.view.View
import com.lorleza.learnpiano.playmusic.instrument.learnpianotiles.LearnPianoTilesActivity

/**
 * Clicks of the tiles screen: 0 back, 1 options lesson list, 2 options restart, 3 options play,
 * 4 complete close, 5 complete play again, 6 complete lesson list.
 */
class ClickHandler(private val activity: LearnPianoTilesActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.onBackPressed()
            1, 4, 6 -> activity.openLessonList()
            2, 5 -> {
                activity.playbackController?.restart()
                play()
            }
            3 -> play()
        }
    }

    private fun play() {
        val binding = activity.binding
        binding.options.root.visibility = View.GONE
        binding.complete.root.visibility = View.GONE
        activity.viewModel.paused = false
        binding.visualizerView.play()
    }
}

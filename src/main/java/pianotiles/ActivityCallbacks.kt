package pianotiles

import android.view.View
import com.example.piano_visualizer.view.PianoVisualizerView
import com.lorleza.learnpiano.playmusic.instrument.learnpianotiles.LearnPianoTilesActivity
import tilesdialogs.RatingDialog

/**
 * The tiles view's progress listener and the rating dialog's listener. The progress bar follows
 * the song; at its end the lesson is marked completed and the complete layout shows. Once the
 * rating dialog is done, the lesson list opens.
 */
class ActivityCallbacks(private val activity: LearnPianoTilesActivity) :
    PianoVisualizerView.VisualizerListener, RatingDialog.Listener {

    override fun onProgressChanged(progress: Float) {
        activity.binding.progressBar.progress = (progress * 100).toInt()
    }

    override fun onPlaybackFinished() {
        activity.viewModel.currentLesson?.let { activity.lessonStatusHelper.markCompleted(it) }
        val binding = activity.binding
        binding.progressBar.progress = 100
        binding.options.root.visibility = View.GONE
        binding.complete.root.visibility = View.VISIBLE
    }

    override fun onRatingFinished() {
        activity.openLessonList()
    }
}

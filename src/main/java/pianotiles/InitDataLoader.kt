package pianotiles

import android.view.View
import com.lorleza.learnpiano.playmusic.instrument.learnpianotiles.LearnPianoTilesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Joins the screen to its view model: the loading layout shows while a lesson loads, the options
 * show again when the song is paused, and the
 * lesson's notes, once read, go to the tiles view through the screen's playback controller.
 */
class InitDataLoader(private val activity: LearnPianoTilesActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        scope.launch {
            viewModel.loading.collect { loading ->
                activity.binding.loading.root.visibility = if (loading) View.VISIBLE else View.GONE
            }
        }
        scope.launch {
            viewModel.pausedState.collect { paused ->
                if (paused) activity.binding.options.root.visibility = View.VISIBLE
            }
        }
        viewModel.notes.filterNotNull().collect { notes ->
            // Creates the controller and attaches it to the view before the notes arrive.
            activity.playbackController
            activity.binding.visualizerView.setNotes(notes)
        }
    }
}

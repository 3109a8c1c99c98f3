package pianotiles

import com.lorleza.learnpiano.playmusic.instrument.learnpianotiles.LearnPianoTilesActivity
import visualizerplayback.PlaybackController

/**
 * Lazy initializer of the screen's playback controller (mode 0): a new controller, attached to
 * the tiles view, which hears its progress.
 */
class PlaybackControllerInit(
    private val activity: LearnPianoTilesActivity,
    private val mode: Int
) : () -> PlaybackController? {

    override fun invoke(): PlaybackController? {
        val view = activity.binding.visualizerView
        val controller = PlaybackController()
        controller.listener = view
        view.playbackController = controller
        return controller
    }
}

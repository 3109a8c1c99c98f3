package pianotiles

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import piano.lessondata.Lesson
import visualizerplayback.PlaybackController

/**
 * State of the piano tiles screen: the lesson being played, its notes once loaded, whether a load
 * is running and whether the user paused the song.
 */
class PianoTilesViewModel(application: Application) : AndroidViewModel(application) {
    val appContext: Context? = application

    val loading = MutableStateFlow(false)

    /** The current lesson's tiles; null until LessonLoader has read them. */
    val notes = MutableStateFlow<List<PlaybackController.Note>?>(null)

    var currentLesson: Lesson? = null

    /** Whether the user's song is paused; the screen shows its options while it is. */
    val pausedState = MutableStateFlow(false)

    var paused: Boolean
        get() = pausedState.value
        set(value) {
            pausedState.value = value
        }
}

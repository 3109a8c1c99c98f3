package piano.lesson

import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.roundToLong

suspend fun playbackStartCoroutine(activity: PianoLessonActivity) {
    // hintDelay is scaled by 1000, so 2 becomes 2000 before it is rounded to
    // whole milliseconds. The state is read after the
    // wait, so a change during it skips the follow-up.
    delay((activity.hintDelay * 1000L).roundToLong())
    if (activity.controller.state == PlayerState.PLAY) {
        // The follow-up step is its own suspend lambda class, run on the main thread
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, LessonKeyHighlightCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
    }
}

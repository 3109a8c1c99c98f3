package piano.lesson

import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun playbackStartCoroutine(activity: PianoLessonActivity) {
    // hintDelay is scaled by 1000, so 2 becomes 2000 before zb.b_2.c. The state is read after the
    // wait, so a change during it skips the follow-up.
    delay(zb.b_2.c(activity.hintDelay * 1000L))
    if (activity.controller.state == PlayerState.PLAY) {
        // The follow-up step is its own suspend lambda class, run on the main thread
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, PremiumLessonDialog(activity, null) as suspend CoroutineScope.() -> Unit)
    }
}

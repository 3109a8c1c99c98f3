package splashflow

import app.splash.decryptCheckTraceCoroutine
import app.splash.lessonPreloadCoroutine
import com.lorleza.learnpiano.playmusic.instrument.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The splash's lesson preload, launched in its lifecycle scope while the ads load: the lesson
 * categories load off the main thread, then the lesson data is loaded and checked.
 */
class AdLoadFlow(
    private val activity: SplashActivity,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lessonPreloadCoroutine(activity)
        decryptCheckTraceCoroutine(activity)
    }
}

package splashflow

import app.splash.splashStartupCoroutine
import com.lorleza.learnpiano.playmusic.instrument.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The splash's start-up work, launched in its lifecycle scope beside the consent check: the
 * day/night setting is applied.
 */
class ConsentFlow(
    private val activity: SplashActivity,
    @Suppress("unused") private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        splashStartupCoroutine(activity)
    }
}

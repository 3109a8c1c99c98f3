/*
 * Calls the activity's trackingManager on the IO dispatcher and suspends the caller until that
 * call finishes.
 */
package app.splash

import com.lorleza.learnpiano.playmusic.instrument.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun splashBackgroundCoroutine(activity: SplashActivity) {
    withContext(Dispatchers.IO) {
        withContext(Dispatchers.IO) {
            activity.trackingManager()
        }
    }
}

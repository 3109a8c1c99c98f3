/*
 * Reads the night-mode preference on the IO dispatcher and calls the Navigator activity extension
 * to enable or disable dark mode to match.
 */
package app.splash

import com.lorleza.learnpiano.playmusic.instrument.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.navigation.Navigator
import app.prefs.AppPrefs

suspend fun splashStartupCoroutine(activity: SplashActivity) {
    withContext(Dispatchers.IO) {
        if (AppPrefs.get(activity).isNightModeEnable()) {
            with(Navigator) { activity.enableDarkMode() }
        } else {
            with(Navigator) { activity.disableDarkMode() }
        }
    }
}

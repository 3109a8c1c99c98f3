package app.splash

import com.lorleza.learnpiano.playmusic.instrument.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import category.CategoryLessonLoader

/**
 * Runs the category loader on IO and returns whatever load() yields.
 */
suspend fun lessonPreloadCoroutine(activity: SplashActivity) = withContext(Dispatchers.IO) {
    CategoryLessonLoader(activity).load()
}

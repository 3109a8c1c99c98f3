package pianotiles

import com.lorleza.learnpiano.playmusic.instrument.learnpianotiles.LearnPianoTilesActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import piano.lessondata.LessonDataLoader

/** Fills the shared lesson cache from the app's lesson data, off the main thread. */
class LessonListLoader(private val activity: LearnPianoTilesActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = activity.applicationContext
        withContext(Dispatchers.IO) {
            LessonDataLoader.loadLessons(context) { null }
        }
    }
}

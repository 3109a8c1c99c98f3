package category

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorleza.learnpiano.playmusic.instrument.R
import piano.lessondata.LessonDataLoader

/*
 * CategoryLessonLoader — loads category_piano_lesson (or its Firebase Remote Config counterpart).
 */

class CategoryLessonLoader(private val context: Context) {

    /** Loads, parses, and caches the category list. Returns an empty list on error. */
    suspend fun load(): List<CategoryLesson> {
        val cached = LessonDataLoader.cachedLessons
        val result = try {
            val raw = context.resources.openRawResource(R.raw.category_piano_lesson)
                .bufferedReader()
                .use { it.readText() }

            // A non-empty remote config value takes precedence over the bundled file.
            val top = FirebaseRemoteConfig.getInstance()
            val json = top.getString("data_piano_category_lesson")
                .ifEmpty { null }
                ?: raw

            // Unparsable remote JSON falls back to the bundled file, and if that also fails the
            // result is an empty list.
            LessonDataLoader.parseLessons(json) ?: LessonDataLoader.parseLessons(raw) ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        // The cache is overwritten on every load, including with the empty list after an error.
        LessonDataLoader.cachedCategories = result
        return result
    }
}

/*
 * Builds the lesson list from a bundled raw JSON resource, overlays matching entries from a
 * Firebase Remote Config string, and stores the result in this singleton's mutable cache fields.
 * loadLessons reads the local file, parses the remote string only when it is non-empty, merges the
 * two by lesson id through mergeLessons, then sets cachedLessons and loaded. findCategory searches
 * cachedCategories, which nothing in this file assigns.
 */
package piano.lessondata

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorleza.learnpiano.playmusic.instrument.R
import category.CategoryLesson

object LessonDataLoader {

    private val TAG = LessonDataLoader::class.simpleName

    // Gson with a custom adapter for LessonAccessType
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(LessonAccessType::class.java, LessonAccessTypeDeserializer())
        .create()

    /**
     * Stays null until a load succeeds; a later failed load returns this value instead.
     */
    var cachedLessons: List<Lesson>? = null
    var cachedCategories: List<CategoryLesson>? = null
    var loaded = false

    /**
     * Returns null when categories were never assigned or no id matches.
     */
    fun findCategory(categoryId: String): CategoryLesson? {
        return cachedCategories?.find { it.id == categoryId }
    }

    /**
     * Returns null instead of throwing on malformed JSON; the parsed list is returned but not
     * stored in cachedCategories.
     */
    fun parseLessons(json: String): List<CategoryLesson>? {
        return try {
            gson.fromJson(json, Array<CategoryLesson>::class.java).toList()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun loadLessons(context: Context, decryptResource: (Int) -> String?): List<Lesson> {
        return try {
            // Load local lessons from raw resources
            val inputStream = context.resources.openRawResource(R.raw.lesson_data_v2)
            val localJson = inputStream.bufferedReader().use { it.readText() }
            val localLessons = gson.fromJson(localJson, Array<Lesson>::class.java).toList()

            // Try to load remote lessons from Remote Config
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val remoteJson = remoteConfig.getString("data_piano_lesson")

            // An empty string means there are no remote lessons, so the local lessons are used
            // unchanged.
            val merged = if (remoteJson.isNotEmpty()) {
                try {
                    val remoteLessons = gson.fromJson(remoteJson, Array<Lesson>::class.java).toList()
                    localLessons.mergeLessons(remoteLessons)
                } catch (e: Exception) {
                    e.printStackTrace()
                    localLessons
                }
            } else {
                localLessons
            }

            cachedLessons = merged
            loaded = true
            merged
        } catch (e: Exception) {
            e.printStackTrace()
            cachedLessons ?: emptyList()
        }
    }

    // Overrides local lesson fields with the remote values where those are present
    fun List<Lesson>.mergeLessons(other: List<Lesson>): List<Lesson> {
        // If remote ids repeat, associateBy keeps the last entry for each id.
        val remoteMap = other.associateBy { it.id }
        // The output keeps the local order and count, and remote ids absent locally are dropped;
        // for example, local a,b with remote b,c gives a and a merged b.
        return this.map { localLesson ->
            val remoteLesson = remoteMap[localLesson.id]
            if (remoteLesson != null) {
                // An empty remote name or a null remote field keeps the local value.
                localLesson.copy(
                    name = remoteLesson.name.ifEmpty { localLesson.name },
                    accessType = remoteLesson.accessType ?: localLesson.accessType,
                    difficultyLevel = remoteLesson.difficultyLevel ?: localLesson.difficultyLevel,
                    tag = remoteLesson.tag ?: localLesson.tag,
                    categoryId = remoteLesson.categoryId ?: localLesson.categoryId,
                    configTabPianoLessonHome = remoteLesson.configTabPianoLessonHome ?: localLesson.configTabPianoLessonHome
                )
            } else {
                localLesson
            }
        }
    }
}

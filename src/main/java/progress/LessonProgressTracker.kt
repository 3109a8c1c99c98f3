package progress

import android.app.Application
import android.content.Context
import piano.lessondata.Lesson
import piano.lessondata.LessonAccessType

/**
 * Which lessons the user has completed, kept in shared preferences as a set of lesson ids. A LOCK
 * lesson unlocks once as many lessons as it asks for are completed.
 */
class LessonProgressTracker(application: Application) {

    private val prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun completedIds(): Set<String> = prefs.getStringSet(KEY_COMPLETED, emptySet()) ?: emptySet()

    fun isCompleted(lesson: Lesson): Boolean = lesson.id.toString() in completedIds()

    fun markCompleted(lesson: Lesson) {
        prefs.edit().putStringSet(KEY_COMPLETED, completedIds() + lesson.id.toString()).apply()
    }

    /** A completed lesson asks for its rating when the lesson list opens after it. */
    fun shouldShowRating(lesson: Lesson): Boolean = isCompleted(lesson)

    fun completedCount(): Int = completedIds().size

    /**
     * FREE lessons are always open and LOCK lessons once enough lessons are completed; rewarded and
     * premium lessons are opened by their own checks, not here.
     */
    fun isUnlocked(lesson: Lesson): Boolean = when (val type = lesson.accessType) {
        LessonAccessType.FREE -> true
        is LessonAccessType.LOCK -> completedCount() >= type.completedNumberToUnlock
        else -> false
    }

    private companion object {
        const val PREFS_NAME = "lesson_progress"
        const val KEY_COMPLETED = "completed_lesson_ids"
    }
}

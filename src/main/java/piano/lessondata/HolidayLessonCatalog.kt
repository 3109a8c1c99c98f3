package piano.lessondata

import android.content.Context

/**
 * The lesson catalog as the welcome, lesson tab and piano tiles screens read it: the lessons that
 * LessonDataLoader loaded, and among them the holiday lessons (category "c010") that the lesson
 * tab puts on top in the season.
 */
object HolidayLessonCatalog {
    private const val HOLIDAY_CATEGORY = "c010"

    /** The loaded lessons; null before the first load. */
    val lessonList: List<Lesson>?
        get() = LessonDataLoader.cachedLessons

    /** The same list, which the tiles screen falls back to without a context. */
    val defaultLessons: List<Lesson>?
        get() = LessonDataLoader.cachedLessons

    /** The loaded lessons, loading them from the app's lesson data when none are loaded yet. */
    fun lessonsFor(context: Context): List<Lesson>? =
        LessonDataLoader.cachedLessons ?: LessonDataLoader.loadLessons(context) { null }

    fun holidayLessons(): List<Lesson> =
        (LessonDataLoader.cachedLessons ?: emptyList()).filter { it.categoryId == HOLIDAY_CATEGORY }
}

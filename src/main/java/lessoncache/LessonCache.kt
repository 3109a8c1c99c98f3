package lessoncache

import piano.lessondata.Lesson
import piano.lessondata.LessonDataLoader

/** The lesson list shared by the screens: the lessons LessonDataLoader has loaded, null before. */
object LessonCache {
    val lessons: List<Lesson>?
        get() = LessonDataLoader.cachedLessons
}

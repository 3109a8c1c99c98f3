package pianodata

import com.tencent.mmkv.MMKV
import piano.lessondata.Lesson

/** The user's marks on lessons, kept in MMKV by lesson id. */
object LessonRepository {
    /** Whether the user marked [lesson] as a favorite ("favorite_lesson_<id>"). */
    @JvmStatic
    fun isFavorite(lesson: Lesson): Boolean = MMKV.defaultMMKV().getBoolean("favorite_lesson_${lesson.id}", false)
}

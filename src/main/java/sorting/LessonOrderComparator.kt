package sorting

import piano.lessondata.Lesson
import piano.lessondata.LessonAccessType

/**
 * The first key of the lists' orderings; [kind] picks which. Kind 7, the lesson list: lessons that
 * are not premium come first, premium ones after them (LessonComparator then orders those by name).
 */
class LessonOrderComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(left: Any?, right: Any?): Int {
        return when (kind) {
            7 -> compareValues((left as Lesson).accessType is LessonAccessType.PREMIUM, (right as Lesson).accessType is LessonAccessType.PREMIUM)
            else -> 0
        }
    }
}

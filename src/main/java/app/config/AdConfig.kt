package app.config

import piano.lessondata.Lesson
import piano.lessondata.LessonAccessType
import piano.lessondata.LessonDataLoader
import prefs.AdsPrefs

/**
 * The lesson unlock progress that the unlock reminder tells: how many completed songs the next
 * locked lessons ask for, how many lessons open then, and how many songs are completed (the
 * user's current level, which opens a locked lesson once it reaches the lesson's number).
 */
class AdConfig private constructor() {

    /** The number at which the next still-locked lessons open; null when none is left locked. */
    fun requiredSongCount(): Int? = nextLockedLessons().firstOrNull()?.let { unlockNumber(it) }

    /** How many lessons open at that number. */
    fun unlockMoreCount(): Int = nextLockedLessons().size

    fun completedSongCount(): Int = AdsPrefs.progress().current()

    private fun unlockNumber(lesson: Lesson): Int =
        (lesson.accessType as LessonAccessType.LOCK).completedNumberToUnlock

    private fun nextLockedLessons(): List<Lesson> {
        val progress = AdsPrefs.progress()
        val locked = (LessonDataLoader.cachedLessons ?: emptyList())
            .filter { it.accessType is LessonAccessType.LOCK && !progress.isAvailable(it) }
        val next = locked.minOfOrNull { unlockNumber(it) } ?: return emptyList()
        return locked.filter { unlockNumber(it) == next }
    }

    companion object {
        private val INSTANCE = AdConfig()

        @JvmStatic
        fun getInstance(): AdConfig = INSTANCE
    }
}

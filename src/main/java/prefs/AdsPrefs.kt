package prefs

import app.prefs.PrefsHolder
import com.tech.libAds.AdsSDK
import com.tencent.mmkv.MMKV
import piano.lessondata.Lesson
import piano.lessondata.LessonAccessType
import piano.lessondata.LessonDataLoader
import progress.LessonProgressTracker

/**
 * Values around ads and offers, kept in the prefs holder's file: the session offer (product id
 * and its days) and the status logged at each start.
 */
class AdsPrefs private constructor() {

    companion object {
        private val INSTANCE = AdsPrefs()

        @JvmStatic
        fun getInstance(): AdsPrefs = INSTANCE

        /** The user's level progress, as the welcome screen reads it. */
        @JvmStatic
        fun progress(): Progress = Progress()
    }

    /** The offered product id, or null when no offer is stored. */
    fun getOfferId(): String? = PrefsHolder.sharedPref.getString("OFFER_ID", null)

    fun getOfferDays(): Int = PrefsHolder.sharedPref.getInt("OFFER_DAYS", 0)

    fun getCompleteStatus(): Int = PrefsHolder.sharedPref.getInt("COMPLETE_STATUS", 0)

    /**
     * Levels reached, as the lesson screens keep them: the current level is the number of
     * completed lessons (LessonProgressTracker), which opens a locked lesson once it reaches the
     * number that lesson asks for. The latest level is one past it once a lesson is finished, until
     * a lesson not finished yet is opened (the lesson screen marks each lesson it opens); null before
     * any lesson is finished.
     */
    class Progress internal constructor() {
        private val tracker = LessonProgressTracker(AdsSDK.mApp)

        fun current(): Int = tracker.completedCount()

        fun last(): Int? {
            val current = current()
            if (current == 0) return null
            val openedUnfinished = (LessonDataLoader.cachedLessons ?: emptyList()).any {
                !tracker.isCompleted(it) && MMKV.defaultMMKV().getBoolean("has_learn_lesson_${it.id}", false)
            }
            return if (openedUnfinished) current else current + 1
        }

        fun isAvailable(lesson: Lesson): Boolean {
            val type = lesson.accessType
            return type !is LessonAccessType.LOCK || current() >= type.completedNumberToUnlock
        }
    }
}

package prefs

import app.prefs.PrefsHolder
import piano.lessondata.Lesson
import piano.lessondata.LessonAccessType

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
     * Levels reached, kept in the prefs holder's file: the current level and the latest one
     * reached (null until one is stored). A locked lesson is available once the current level
     * reaches the number of completed lessons it asks for.
     */
    class Progress internal constructor() {
        fun current(): Int = PrefsHolder.sharedPref.getInt("CURRENT_LEVEL", 0)

        fun last(): Int? =
            if (PrefsHolder.sharedPref.contains("LATEST_LEVEL")) PrefsHolder.sharedPref.getInt("LATEST_LEVEL", 0) else null

        fun isAvailable(lesson: Lesson): Boolean {
            val type = lesson.accessType
            return type !is LessonAccessType.LOCK || current() >= type.completedNumberToUnlock
        }
    }
}

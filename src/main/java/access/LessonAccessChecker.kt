package access

import com.tech.libAds.AdsSDK

/**
 * Whether the user may use paid content: only a premium user may.
 */
class LessonAccessChecker private constructor() {
    fun isPremium(): Boolean = AdsSDK.isPremium()

    companion object {
        private val instance = LessonAccessChecker()

        @JvmStatic
        fun getInstance(): LessonAccessChecker = instance
    }
}

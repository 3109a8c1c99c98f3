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

        /** The user's access mode; only premium is known here, so it is ADS or PREMIUM. */
        @JvmStatic
        fun getAccessMode(): AccessMode = if (AdsSDK.isPremium()) AccessMode.PREMIUM else AccessMode.ADS
    }
}

/**
 * By ordinal, as the sound list logs clicks: ADS and REWARDED keep rewarded-ad content behind an
 * ad; PREMIUM opens everything.
 */
enum class AccessMode { ADS, REWARDED, PREMIUM }

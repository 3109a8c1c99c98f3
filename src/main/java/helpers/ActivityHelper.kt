package helpers

import access.LessonAccessChecker

/**
 * Access checks of the styles screen and the home banner.
 */
object ActivityHelper {
    /**
     * Every style is open to a premium user.
     */
    @JvmStatic
    fun hasFullAccess(checker: LessonAccessChecker): Boolean = checker.isPremium()

    /**
     * Set once the app's remote config values were fetched in this process; until then the
     * rewards wheel is not offered.
     */
    @JvmStatic
    var remoteConfigReady = false

    /** The same flag under the name the lesson and piano screens read. */
    @JvmStatic
    var isReady: Boolean
        get() = remoteConfigReady
        set(value) {
            remoteConfigReady = value
        }

    /**
     * The home banner is hidden for a premium user.
     */
    @JvmStatic
    fun shouldHideBanner(checker: LessonAccessChecker): Boolean = checker.isPremium()
}

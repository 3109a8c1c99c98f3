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
     * The home banner is hidden for a premium user.
     */
    @JvmStatic
    fun shouldHideBanner(checker: LessonAccessChecker): Boolean = checker.isPremium()
}

package helpers

import access.LessonAccessChecker

/**
 * Access checks of the styles screen.
 */
object ActivityHelper {
    /**
     * Every style is open to a premium user.
     */
    @JvmStatic
    fun hasFullAccess(checker: LessonAccessChecker): Boolean = checker.isPremium()
}

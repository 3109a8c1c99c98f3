/*
 * Fills the parameter builder for the premium lesson dialog's events from the dialog's current
 * lesson. Both branches send a lesson name, a category name and a level, and differ only in the
 * key used for the name. A null lesson, a null level or a category that is not found each becomes
 * an empty string rather than a skipped parameter.
 */
package app.popup

import com.google.firebase.analytics.ParametersBuilder
import piano.lessondata.LessonDataLoader

// Fills the tracking parameters of the premium lesson dialog; i selects the appear (0) or continue event
class LessonPremiumTracking(val dialog: LessonPremiumDialog, val i: Int) : Function1<ParametersBuilder, Unit> {

    override fun invoke(paramsBuilder: ParametersBuilder) {
        when (i) {
            0 -> {
                paramsBuilder.param("lesson_name_premium_appear", dialog.lesson?.name ?: "")
                val categoryName = run {
                    // A null lesson makes this look up an empty category id, and the result is
                    // used only if a category comes back.
                    val category = LessonDataLoader.findCategory(dialog.lesson?.categoryId ?: "")
                    category?.name ?: ""
                }
                paramsBuilder.param("category_name", categoryName)
                paramsBuilder.param("level", dialog.lesson?.difficultyLevel?.name ?: "")
            }

            else -> {
                // This branch handles every i other than 0, not just 1.
                paramsBuilder.param(
                    "lesson_name_premium_continue",
                    dialog.lesson?.name ?: ""
                )
                val categoryName = run {
                    val category = LessonDataLoader.findCategory(dialog.lesson?.categoryId ?: "")
                    category?.name ?: ""
                }
                paramsBuilder.param("category_name", categoryName)
                paramsBuilder.param("level", dialog.lesson?.difficultyLevel?.name ?: "")
            }
        }
    }
}

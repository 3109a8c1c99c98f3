/*
 * Handles a choice from one of the lesson filter dropdowns: type 0 maps the picked index to a
 * difficulty level, and any other type treats the index as a position in the fragment's category
 * list, logs it, stores it as the selection and refilters with the current search text.
 */
package app.lesson

import app.ads.DispatchFunction
import app.analytics.AnalyticsTracker

class FilterSelectionAction(
    val fragment: LessonListFragment,
    val type: Int
) : Function2<String, Int, Unit> {

    override fun invoke(option: String, index: Int) {
        when (type) {
            // Indexes outside 0..3 do nothing.
            0 -> when (index) {
                0 -> fragment.setLevelFilter(LessonDifficulty.ALL)
                1 -> fragment.setLevelFilter(LessonDifficulty.EASY)
                2 -> fragment.setLevelFilter(LessonDifficulty.MEDIUM)
                3 -> fragment.setLevelFilter(LessonDifficulty.HARD)
            }

            else -> {
                val list = fragment.categories
                // index must point into the current category list, or this throws.
                val selected = list[index]

                AnalyticsTracker.logEvent(
                    "filter_lesson_category",
                    DispatchFunction(selected, 14)
                )

                fragment.selectedCategory = selected

                fragment.filterLessons(fragment.searchText)
                fragment.scrollToTop()
            }
        }
    }
}

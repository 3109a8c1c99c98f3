/*
 * Builds lazily created values for the lesson list fragment by id: id 0 inflates the
 * fragment_lesson binding without a parent, and any other id turns the loader's cached categories
 * into dropdown options.
 */
package app.lesson

import androidx.databinding.DataBindingUtil
import com.lorleza.learnpiano.playmusic.instrument.R
import app.ui.binding.LessonListBindingBase as FragmentLessonBinding
import piano.lessondata.LessonDataLoader

class LazyInit(
    val fragment: LessonListFragment,
    val id: Int
) : Function0<Any> {

    override fun invoke(): Any {
        when (id) {
            0 -> return DataBindingUtil.inflate<FragmentLessonBinding>(
                fragment.layoutInflater,
                R.layout.fragment_lesson,
                null,
                false
            )

            else -> {
                val rawCategories = LessonDataLoader.cachedCategories
                // With nothing cached, the result is only the all-category entry.
                val list = rawCategories ?: emptyList()

                val categories = list.map { category ->
                    CategoryOption(
                        id = category.id,
                        logName = category.name,
                        name = category.name
                    )
                }

                val allCategory = fragment.allCategory

                // The all entry is appended last, so two cached categories yield three options.
                return categories + listOf(allCategory)
            }
        }
    }
}

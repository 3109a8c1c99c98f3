/*
 * Fills a Firebase analytics parameter set for a lesson popup event: the mode picks the key that
 * carries the lesson name, then the category and difficulty names follow, blank when absent.
 */
package app.popup

import com.google.firebase.analytics.ParametersBuilder
import category.CategoryLesson
import piano.lessondata.Lesson

class LessonTrackingParams(val owner: RewardDialog, val category: CategoryLesson?, val mode: Int) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        val eventKey = when (mode) {
            0 -> "lesson_name_ad_appear"
            1 -> "lesson_name_unlock_all"
            else -> "lesson_name_watch_ad"
        }

        val lesson = owner.target as Lesson
        builder.param(eventKey, lesson.name)
        builder.param("category_name", category?.name ?: "")
        builder.param("level", lesson.difficultyLevel?.name ?: "")
    }
}

/*
 * Fills a Firebase Analytics ParametersBuilder for one of three events. The constructor fixes the
 * mode, and invoke casts source and extra back to the types that mode expects. Mode 0 passes the
 * filling to HomeDefaultController.fillLessonClickParams, mode 1 writes the lesson click fields
 * itself, and any other mode describes the lesson shown in a PlayModeDialog.
 */
package app.lesson.home

import category.CategoryLesson
import com.google.firebase.analytics.ParametersBuilder
import com.lorleza.learnpiano.playmusic.instrument.home.styledefault.HomeDefaultController
import piano.lessondata.Lesson
import piano.lessondata.LessonDataLoader
import app.popup.PlayModeDialog

// Modes 0 and 1 log a lesson click, mode 2 logs the play mode dialog.
class LessonTrackingAction : (ParametersBuilder) -> Unit {
    val mode: Int
    val label: String
    /**
     * Holds a Lesson for modes 0 and 1 or a PlayModeDialog for mode 2, while extra holds a
     * CategoryLesson? or the lesson type string to match.
     */
    val source: Any?
    val extra: Any?

    constructor(locationDialogMode: String, dialog: PlayModeDialog, lessonType: String) {
        mode = 2
        label = locationDialogMode
        source = dialog
        extra = lessonType
    }

    constructor(lesson: Lesson, lessonType: String, category: CategoryLesson?, mode: Int) {
        this.mode = mode
        source = lesson
        label = lessonType
        extra = category
    }

    override fun invoke(builder: ParametersBuilder) {
        when (mode) {
            0 -> HomeDefaultController.fillLessonClickParams(source as Lesson, label, extra as CategoryLesson?, builder)

            1 -> {
                builder.param("location_click_lesson", "LESSON")
                val lesson = source as Lesson
                builder.param("lesson_name_click", lesson.name)
                builder.param("lesson_type_click", label)
                val category = extra as CategoryLesson?
                builder.param("category_name_click", category?.name ?: "")
                // A missing category or difficulty level is logged as an empty string rather than
                // being left out.
                builder.param("level_click", lesson.difficultyLevel?.name ?: "")
            }

            else -> {
                builder.param("location_dialog_mode", label)
                val lesson = (source as PlayModeDialog).lesson
                builder.param("lesson_name", lesson.name)
                // The category is looked up from the lesson's categoryId, and a null id is
                // searched as an empty string.
                val category = LessonDataLoader.findCategory(lesson.categoryId ?: "")
                builder.param("category_name", category?.name ?: "")
                builder.param("lesson_type", extra as String)
                builder.param("level", lesson.difficultyLevel?.name ?: "")
            }
        }
    }
}

/*
 * Opens a lesson screen through Navigator using the fragment's activity. An intPlay of 0 picks
 * PART_BY_PART and any other value picks ONE_PLAY, and false is passed as the last argument in
 * both cases.
 */
package app.lesson.home

import app.navigation.Navigator
import piano.lessondata.Lesson
import piano.lesson.PlayMode

class PlayModeAction(val fragment: LessonListFragment, val lesson: Lesson, val intPlay: Int) : () -> Unit {
    override fun invoke() {
        when (intPlay) {
            0 -> {
                // The fragment's activity is null once it is detached, and then nothing is opened.
                val activity = fragment.activity
                if (activity != null) {
                    Navigator.openPianoLesson(
                        activity,
                        lesson,
                        PlayMode.PART_BY_PART,
                        false
                    )
                }
            }

            else -> {
                // Same detached check as the PART_BY_PART branch.
                val activity = fragment.activity
                if (activity != null) {
                    Navigator.openPianoLesson(
                        activity,
                        lesson,
                        PlayMode.ONE_PLAY,
                        false
                    )
                }
            }
        }
    }
}

/*
 * Runs one step of choosing a play mode for a lesson, picked by the mode code. Codes 0, 1, 4 and 5
 * first show an interstitial ad and pass a new action with a follow-up code as its completion, so
 * the actual navigation happens in code 2, code 3, code 6 or the fallback branch. Codes 2 and 3
 * log the click and open the lesson through the navigator, while 6 and the fallback hand off to
 * the fragment's startLesson. When one-play is not available, both paths fall back to part by part
 * with a toast.
 */
package app.lesson

import android.widget.Toast
import app.analytics.AnalyticsLogger
import app.navigation.Navigator
import com.tech.libAds.ad.inter.InterAds
import piano.lesson.PlayMode
import piano.lessondata.Lesson

class ModeChoiceAction(
    val fragment: LessonListFragment,
    val lesson: Lesson,
    val mode: Int
) : Function0<Unit> {

    /**
     * Same action with the lesson and fragment arguments in swapped order, used by the one-play
     * chain.
     */
    constructor(lesson: Lesson, fragment: LessonListFragment, mode: Int) : this(fragment, lesson, mode)

    override fun invoke() {
        when (mode) {
            0 -> {
                // Popup choose mode - button part by part
                val n = ModeChoiceAction(fragment, lesson, 3)
                InterAds.showInter(
                    "inter_screen_lessons_popup_choose_mode_button_part_by_part",
                    false,
                    false,
                    0L,
                    null,
                    n
                )
            }

            1 -> {
                // Popup choose mode - button one play
                val n = ModeChoiceAction(lesson, fragment, 2)
                InterAds.showInter(
                    "inter_screen_lessons_popup_choose_mode_button_one_play",
                    false,
                    false,
                    0L,
                    null,
                    n
                )
            }

            2 -> {
                // One play mode navigation
                val isAvailable = lesson.isOnePlayAvailable()

                // Unavailable lessons still open, but in part-by-part mode after a short toast.
                if (isAvailable) {
                    val mode = PlayMode.ONE_PLAY
                    AnalyticsLogger.logEvent("DIALOG_MODE_CLICK_BTN_ONE_PLAY")
                    Navigator.openLesson(fragment.activity, lesson, mode, false)
                } else {
                    Toast.makeText(
                        fragment.activity,
                        "This lesson is not available for one play mode, use Part by Part instead",
                        Toast.LENGTH_SHORT
                    ).show()
                    val mode = PlayMode.PART_BY_PART
                    AnalyticsLogger.logEvent("DIALOG_MODE_CLICK_BTN_P_P")
                    Navigator.openLesson(fragment.activity, lesson, mode, false)
                }
            }

            // Case 3: Navigate Part by Part directly
            3 -> {
                val b = PlayMode.PART_BY_PART
                AnalyticsLogger.logEvent("DIALOG_MODE_CLICK_BTN_P_P")
                Navigator.openLesson(fragment.activity, lesson, b, false)
            }

            // Code 4 chains to 7, which falls into the else branch and starts part by part through
            // the fragment.
            4,
                -> {
            // Part by Part mode
            val n = ModeChoiceAction(fragment, lesson, 7)

            InterAds.showInter(
                "inter_screen_lessons_popup_choose_mode_button_part_by_part",
                false,
                false,
                0L,
                null,
                n
            )
        }

            5 -> {
                // One play mode
                val isAvailable = lesson.isOnePlayAvailable()
                // Unlike code 1, availability is checked before the ad, so an unavailable lesson
                // skips the ad and starts part by part at once.
                if (isAvailable) {
                    val n = ModeChoiceAction(fragment, lesson, 6)
                    InterAds.showInter(
                        "inter_screen_lessons_popup_choose_mode_button_one_play",
                        false,
                        false,
                        0L,
                        null,
                        n
                    )
                } else {
                    Toast.makeText(
                        fragment.activity,
                        "This lesson is not available for one play mode, use Part by Part instead",
                        Toast.LENGTH_SHORT
                    ).show()
                    fragment.startLesson(lesson, PlayMode.PART_BY_PART)
                }
            }

            6 -> {
                // One play direct navigation
                val a = PlayMode.ONE_PLAY
                fragment.startLesson(lesson, a)
            }

            else -> {
                // Part by part direct navigation
                val b = PlayMode.PART_BY_PART
                // Reached for code 7 and any other unlisted code.
                fragment.startLesson(lesson, b)
            }
        }
    }
}

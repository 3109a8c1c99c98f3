package callbacks

import androidx.fragment.app.Fragment
import app.lesson.LessonListFragment
import app.lesson.ModeChoiceAction
import app.popup.PlayModeDialog
import app.popup.UnlockLessonListener
import com.lorleza.learnpiano.playmusic.instrument.model.ShowFrom
import app.navigation.Navigator
import piano.lessondata.Lesson

/**
 * What the rewarded-lesson dialog reports back to the list it was opened from: home (26) or the
 * lesson tab (29). A watched ad opens the lesson's play-mode choice with no further ad; "unlock
 * all" opens the payment screen, as the style dialog's does.
 */
class RewardCallback(@JvmField val kind: Int, @JvmField val fragment: Fragment, @JvmField val lesson: Lesson) :
    UnlockLessonListener {

    override fun onRewardEarned() {
        when (kind) {
            26 -> (fragment as app.lesson.home.LessonListFragment).showLessonDialog(lesson, false)
            else -> {
                val tab = fragment as LessonListFragment
                val context = tab.context ?: return
                // Modes 3 and 2 open part by part and one play without an interstitial.
                PlayModeDialog(
                    context,
                    ModeChoiceAction(tab, lesson, 3),
                    ModeChoiceAction(lesson, tab, 2),
                    ShowFrom.SCREEN_TAB_PIANO_LESSON,
                    lesson
                ).show()
            }
        }
    }

    override fun onUnlockAll() {
        val activity = fragment.activity ?: return
        Navigator.openPayment(activity, if (kind == 26) "HOME" else "LESSON", "lesson_ad")
    }
}

/*
 * Runs as a no-argument function whose behaviour depends on how it was built. The constructor used
 * sets mode, owner and target, and invoke casts owner and target back by mode, so a mode that
 * doesn't match its constructor throws ClassCastException. The lesson modes build a PlayModeAction
 * and either hand it to InterAds.showInter or run it at once. The welcome branch starts
 * HomeActivity, finishes the welcome activity, and may then open the SelvaFen screen.
 */
package app.lesson.home

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity
import com.lorleza.learnpiano.playmusic.instrument.welcome.WelcomeActivity
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.inter.InterAds
import helpers.ActivityHelper
import app.selvafen.dialog.EntryPoint
import app.navigation.Navigator
import piano.lessondata.Lesson
import app.prefs.PrefsHolder
import app.welcome.WelcomeScreenFragment

// Modes 0 and 1 open a lesson in a play mode, mode 2 leaves the welcome screen for home.
class LessonNavigationAction : () -> Unit {
    /**
     * 0 leads to PART_BY_PART and 1 to ONE_PLAY. Any other value runs the welcome branch, which
     * casts target to WelcomeScreenFragment.
     */
    val mode: Int
    /**
     * Holds a LessonListFragment in lesson modes, and a FragmentActivity that may be null in
     * welcome mode.
     */
    val owner: Any?
    val target: Any
    /**
     * In lesson modes this gates the interstitial; in welcome mode it gates the lucky spin check.
     */
    val showAd: Boolean

    constructor(activity: FragmentActivity?, fragment: WelcomeScreenFragment, showAd: Boolean) {
        // Fixed at 2, so invoke always takes the else branch for this constructor.
        mode = 2
        owner = activity
        target = fragment
        this.showAd = showAd
    }

    constructor(showAd: Boolean, fragment: LessonListFragment, lesson: Lesson, mode: Int) {
        this.mode = mode
        this.showAd = showAd
        owner = fragment
        target = lesson
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                val openLessonAction = PlayModeAction(owner as LessonListFragment, target as Lesson, 0)
                if (showAd) {
                    // openLessonAction goes in as the last argument instead of being run here, so
                    // opening the lesson is left to showInter.
                    InterAds.showInter(
                        "inter_screen_home_item_lesson_choose_mode",
                        false,
                        false,
                        0L,
                        null,
                        openLessonAction
                    )
                } else {
                    openLessonAction.invoke()
                }
            }

            1 -> {
                val openLessonAction = PlayModeAction(owner as LessonListFragment, target as Lesson, 1)
                if (showAd) {
                    InterAds.showInter(
                        "inter_screen_home_item_lesson_choose_mode",
                        false,
                        false,
                        0L,
                        null,
                        openLessonAction
                    )
                } else {
                    openLessonAction.invoke()
                }
            }

            else -> {
                val activity = owner as FragmentActivity?
                val intent = Intent(activity, HomeActivity::class.java)
                val fragment = target as WelcomeScreenFragment
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                fragment.startActivity(intent)
                // The welcome activity is finished after HomeActivity is launched, if the fragment
                // is still attached.
                fragment.activity?.finish()

                // The default of 0 matches neither 2 nor 6, so a missing tag never leads to the
                // lucky spin.
                val tagValue = PrefsHolder.sharedPref.getInt(WelcomeActivity.TAG_KEY, 0)
                if (showAd) {
                    // All three conditions must hold. Because && short-circuits, the remote config
                    // flag is read only for non-premium users once config is ready, and any
                    // exception thrown while reading it counts as false.
                    val enableSelvaFen = AdsSDK.isPremium().not()
                            && ActivityHelper.remoteConfigReady
                            && try {
                                FirebaseRemoteConfig.getInstance().getBoolean("is_show_rewards_spin_wheel")
                            } catch (e: Exception) {
                                e.printStackTrace()
                                false
                            }
                    // Lucky spin is offered only for tag values 2 and 6
                    if (enableSelvaFen && (tagValue == 2 || tagValue == 6)) {
                        // With a null activity the spin screen is not opened, even when every
                        // other condition holds.
                        if (activity != null) {
                            Navigator.openSelvaFen(activity, EntryPoint.CLICK_BTN_HOME_IN_WELCOME_SCREEN)
                        }
                    }
                }
            }
        }
    }
}

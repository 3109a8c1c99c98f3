/*
 * A no-argument function object that screens pass as an ad callback, and that navigates from the
 * activity it holds when invoked. Types 1 and 2 behave the same way: they log one event and open
 * the lesson list. Any other type, such as 0 or 3, starts HomeActivity.
 */
package app.welcome

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity
import com.tech.libAds.utils.Tracking
import app.navigation.ActivityHelper

class NavigationAction(
    private val activity: FragmentActivity,
    private val type: Int,
) : () -> Unit {

    override fun invoke() {
        when (type) {
            1 -> {
                Tracking.logEvent("screen_welcome_1_click_btn_playing")
                ActivityHelper.openLessonList(activity)
            }

            2 -> {
                Tracking.logEvent("screen_welcome_1_click_btn_playing")
                ActivityHelper.openLessonList(activity)
            }

            else -> {
                // Finishing after startActivity takes the current activity off the back stack, so
                // Back from HomeActivity does not return to it.
                activity.apply {
                    startActivity(Intent(activity, HomeActivity::class.java))
                    finish()
                }
            }
        }
    }
}

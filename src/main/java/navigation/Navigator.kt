package navigation

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import com.lorleza.learnpiano.playmusic.instrument.rewardapplied.RewardAppliedActivity

/**
 * Screen-wide switches and the screens opened from the splash.
 */
object Navigator {
    /** Shows the app in its dark (night) theme. */
    @JvmStatic
    fun Activity.enableDarkMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }

    /** Shows the app in its light (day) theme. */
    @JvmStatic
    fun Activity.disableDarkMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /** Opens the discount screen that the splash shows in place of welcome when set to. */
    @JvmStatic
    fun openRewardApplied(activity: Activity) {
        activity.startActivity(Intent(activity, RewardAppliedActivity::class.java))
    }
}

package launcher

import android.app.Activity
import android.content.Intent
import com.lorleza.learnpiano.playmusic.instrument.welcome.WelcomeActivity

/**
 * Opens the welcome screen in place of the calling screen.
 */
object WelcomeLauncher {
    @JvmStatic
    fun openWelcome(activity: Activity) {
        activity.startActivity(Intent(activity, WelcomeActivity::class.java))
        activity.finish()
    }
}

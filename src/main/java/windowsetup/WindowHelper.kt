package windowsetup

import android.app.Activity
import android.view.WindowManager

/** Window set-up of the full-screen play screens: the screen stays on while a song plays. */
object WindowHelper {
    fun setUp(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

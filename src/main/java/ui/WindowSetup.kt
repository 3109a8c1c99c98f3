package ui

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Lays a full-screen paywall out under the status bar, which is made transparent.
 */
object WindowSetup {

    @JvmStatic
    fun apply(activity: Activity) {
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        activity.window.statusBarColor = Color.TRANSPARENT
    }
}

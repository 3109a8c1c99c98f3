package display

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** Lets the activity's content draw behind the status and navigation bars, which turn transparent. */
object EdgeToEdgeHelper {

    @JvmStatic
    fun enable(activity: Activity) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }
}

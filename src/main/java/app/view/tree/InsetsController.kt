package app.view.tree

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import app.viewbinding.ViewBinder

/** Controls the system bars of a window, for screens shown full screen. */
class InsetsController(window: Window, view: View) {

    private val controller = WindowInsetsControllerCompat(window, view)

    /** Hidden bars come back for a while on a swipe from the screen edge. */
    fun configure() {
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
    }

    /** Hides the bars of the given WindowInsetsCompat.Type mask (7: status, navigation and caption bars). */
    fun applyTypes(types: Int) {
        controller.hide(types)
    }

    companion object {
        @JvmStatic
        fun findChildViewById(id: Int, view: View): View? = ViewBinder.findChildViewById(id, view)
    }
}

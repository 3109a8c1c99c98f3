package app.view.tree

import android.view.View

/** Visibility changes of views whose animation ran. */
object ViewVisibilityUtils {
    /** The view is hidden once its animation finished. */
    @JvmStatic
    fun onAnimationFinished(view: View) {
        view.visibility = View.GONE
    }
}

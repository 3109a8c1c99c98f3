package helpers

import android.content.Context

/**
 * Theme art by name: the drawable of the app named by a theme's bg, or null when the app has none
 * (the image view is then left as it is).
 */
object ExceptionHandler {
    @JvmStatic
    fun loadThemeBackground(context: Context, bg: String?): Int? {
        if (bg.isNullOrEmpty()) return null
        val id = context.resources.getIdentifier(bg, "drawable", context.packageName)
        return if (id != 0) id else null
    }
}

/*
 * Reads saved theme ids stored as a string set in private preferences, dropping entries that are
 * not numbers.
 */
package app.prirenix.ui

import android.content.Context

class ThemeStore(context: Context) {

    val prefs = context.getSharedPreferences("piano_theme_prefs", Context.MODE_PRIVATE)

    fun getSavedThemeIds(): List<Int> {
        return prefs.getStringSet("theme_ids", emptySet())
            ?.mapNotNull { it.toIntOrNull() } ?: emptyList()
    }
}

package helper

import android.content.Context
import app.guitar.ui.GuitarThemes

/** Reads the guitar theme the user chose (saved by the guitar theme list). */
class ThemePreferences private constructor(private val context: Context) {

    /** Background drawable of the saved guitar theme. */
    fun getBg(): Int = GuitarThemes.loadSavedTheme(context).bg

    companion object {
        @JvmStatic
        fun getInstance(context: Context): ThemePreferences = ThemePreferences(context.applicationContext ?: context)
    }
}

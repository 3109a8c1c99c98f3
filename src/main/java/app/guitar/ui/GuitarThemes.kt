package app.guitar.ui

import android.content.Context
import app.prefs.AppPrefs
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.model.GuitarTheme

/**
 * The built-in guitar themes; the saved preference ("KEY_THEME_GUITAR") keeps only the id, and
 * id 1 is the fallback.
 */
object GuitarThemes {
    @JvmField
    val defaultTheme = GuitarTheme(1, "Classic Wood", R.drawable.thumb_guitar_1, R.drawable.bg_guitar_1)

    @JvmField
    val themes: List<GuitarTheme> = listOf(
        defaultTheme,
        GuitarTheme(2, "Night Stage", R.drawable.thumb_guitar_2, R.drawable.bg_guitar_2),
        GuitarTheme(3, "Ocean Blue", R.drawable.thumb_guitar_3, R.drawable.bg_guitar_3),
    )

    /** Never null: a missing or unknown saved id gives the default theme. */
    @JvmStatic
    fun loadSavedTheme(context: Context): GuitarTheme {
        val savedId = AppPrefs.getInstance(context).preferences.getInt("KEY_THEME_GUITAR", defaultTheme.id)
        return themes.firstOrNull { it.id == savedId } ?: defaultTheme
    }
}

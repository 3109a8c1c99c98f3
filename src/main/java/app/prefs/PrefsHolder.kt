package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The "SHARE_PREFERENCES" file, opened once by the application (init) and read without a context
 * afterwards: session and screen-open counters, ad impression counts, and the chosen piano style
 * and seasonal theme ids that the piano theme loader reads back.
 */
object PrefsHolder {

    @JvmStatic
    lateinit var sharedPref: SharedPreferences
        private set

    @JvmStatic
    fun init(context: Context) {
        sharedPref = context.getSharedPreferences("SHARE_PREFERENCES", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun setPianoStyleId(context: Context, id: Int) = putId(context, "PREF_THEME_PIANO", id)

    @JvmStatic
    fun setChristmasThemeId(context: Context, id: Int) = putId(context, "PREF_THEME_CHRISTMAS_PIANO", id)

    @JvmStatic
    fun setNewYearThemeId(context: Context, id: Int) = putId(context, "PREF_THEME_NEW_YEAR_PIANO", id)

    @JvmStatic
    fun setRamadanThemeId(context: Context, id: Int) = putId(context, "PREF_THEME_RAMADAN_PIANO", id)

    private fun putId(context: Context, key: String, id: Int) {
        context.getSharedPreferences("SHARE_PREFERENCES", Context.MODE_PRIVATE).edit().putInt(key, id).apply()
    }

    /** A playback position in milliseconds as minutes and seconds: 187000 gives "03:07". */
    @JvmStatic
    fun formatTime(ms: Int): String =
        String.format(java.util.Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60)
}

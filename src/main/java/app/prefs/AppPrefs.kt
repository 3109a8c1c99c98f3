package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings in the "MY_PREFERENCES" file: first-launch flags, language, background and
 * theme choices, the rating flag and the count of app opens. One instance per process.
 *
 * The screens log a "_FO" (first open) variant of their events while the open count is 1; mode(),
 * variant, sessionType() and the other readers below all answer that same count.
 */
class AppPrefs private constructor(private val context: Context) {

    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE)

    @JvmField
    val prefs: SharedPreferences = preferences

    /** One shared editor: callers put their values and then apply(). */
    @JvmField
    val editor: SharedPreferences.Editor = preferences.edit()

    companion object {
        private const val KEY_OPEN_COUNTER = "OPEN_COUNTER"

        @Volatile
        private var instance: AppPrefs? = null

        /** The instance of the running application (a new application, as in tests, gets its own). */
        @JvmStatic
        fun getInstance(context: Context): AppPrefs {
            val app = context.applicationContext ?: context
            return instance?.takeIf { it.context === app } ?: synchronized(this) {
                instance?.takeIf { it.context === app } ?: AppPrefs(app).also { instance = it }
            }
        }

        @JvmStatic
        fun get(context: Context): AppPrefs = getInstance(context)

        @JvmStatic
        fun of(context: Context): AppPrefs = getInstance(context)

        @JvmStatic
        fun from(context: Context): AppPrefs = getInstance(context)

        /** The piano style the user picked, or null when none was stored. */
        @JvmStatic
        fun getSelectedStyle(): String? = instance?.preferences?.getString("PREF_SELECTED_STYLE", null)
    }

    /** Counts one app open; the application calls it once per process start. */
    fun countAppOpen() {
        preferences.edit().putInt(KEY_OPEN_COUNTER, getOpenCounter() + 1).apply()
    }

    /** How many times the app was opened; 1 during the first session. */
    fun getOpenCounter(): Int = preferences.getInt(KEY_OPEN_COUNTER, 0)

    fun getOpenCount(): Int = getOpenCounter()

    fun mode(): Int = getOpenCounter()

    fun getMode(): Int = getOpenCounter()

    fun sessionType(): Int = getOpenCounter()

    fun getLaunchType(): Int = getOpenCounter()

    fun getUiVersion(): Int = getOpenCounter()

    val variant: Int
        get() = getOpenCounter()

    val flavor: Int
        get() = getOpenCounter()

    fun isNightModeEnable(): Boolean = preferences.getBoolean("IS_NIGHT_MODE", false)

    /** The user rated the app (or chose not to be asked again): the rate prompt stops. */
    fun markRated() {
        preferences.edit().putBoolean("PREF_RATE_APP", true).apply()
    }

    fun markDone() = markRated()

    fun setPremiumShown(shown: Boolean) {
        preferences.edit().putBoolean("PREMIUM_SHOWN", shown).apply()
    }

    /** The background drawable the user chose in the theme list (the default one until then). */
    fun getCurrentBackground(): Int =
        preferences.getInt("PREF_CURRENT_BACKGROUND", com.lorleza.learnpiano.playmusic.instrument.R.mipmap.bg_app_default)

    fun setCurrentBackground(background: Int) {
        preferences.edit().putInt("PREF_CURRENT_BACKGROUND", background).apply()
    }

    /** Stores whether a subscription is active; the payment screens' purchase listeners set it. */
    fun setSubscriptionActive(active: Boolean) {
        preferences.edit().putBoolean("SUBSCRIPTION_ACTIVE", active).apply()
    }
}

/*
 * Serves two roles depending on how it is built. Built from an Activity and a callback, it is an
 * Action whose run marks the app rated and then fires the callback. Built from a Context, it wraps
 * the private "MY_PREFERENCES" store and is handed out as a lazily created singleton. Each role
 * casts origin to its own type, so the preference methods work only on Context-built instances and
 * run works only on Activity-built ones.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import app.prefs.AppPrefs

class RatePreferences private constructor(private val id: Int, private val origin: Any) : Action {

    private var onRatedCallback: (() -> Unit)? = null

    constructor(onRatedCallback: () -> Unit, activity: Activity, id: Int) : this(id, activity) {
        this.onRatedCallback = onRatedCallback
    }

    constructor(context: Context) : this(
        PREF_RATE_FLAG,
        context.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE)
    )

    companion object {
        private const val PREF_RATE_FLAG = 2

        @Volatile
        private var INSTANCE: RatePreferences? = null

        // Double-checked locking on a @Volatile field creates the instance once, even across
        // threads; later calls ignore their context.
        fun getInstance(context: Context): RatePreferences {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: RatePreferences(context).also {
                    INSTANCE = it
                }
            }
        }
    }

    /** The origin, read by callers under both names (a SharedPreferences when built from a Context). */
    val preferences: Any get() = origin
    val sharedPreferences: Any get() = origin

    private fun getDefaultPreferences(): SharedPreferences {
        return origin as SharedPreferences
    }

    fun readFlag(key: String): Boolean {
        return getDefaultPreferences().getBoolean(key, false)
    }

    /**
     * Only ever writes true, so a flag cannot be cleared through this class; apply saves
     * asynchronously.
     */
    fun setFlag(key: String) {
        getDefaultPreferences().edit().putBoolean(key, true).apply()
    }

    fun saveString(key: String, value: String) {
        val preferences = getDefaultPreferences()
        preferences.edit().putString(key, value).apply()
    }

    /**
     * Used as the rating dialog's listener: the app is marked rated first, then the optional
     * callback runs.
     */
    override fun run() {
        AppPrefs.getInstance(origin as Activity).markRated()
        onRatedCallback?.invoke()
    }
}

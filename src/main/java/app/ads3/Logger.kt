/*
 * Forwards ad SDK errors and warnings to Android's log under the given tag.
 */
package app.ads3

import android.util.Log

/** The ad SDK's log. */
object Logger {
    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }
}

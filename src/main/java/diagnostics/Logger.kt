package diagnostics

import android.util.Log

/** Logs warnings of the animation code. */
object Logger {
    @JvmStatic
    fun warning(message: String, error: Throwable?) {
        Log.w("Logger", message, error)
    }
}

package support

import android.util.Log

/** Argument checks and error logging of the playback code. */
object Checks {
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }

    @JvmStatic
    fun logError(message: String, error: Throwable?) {
        Log.e("Checks", message, error)
    }
}

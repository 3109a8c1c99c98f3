package logging

import android.util.Log

/** Logs what should not happen but is let pass. */
object DebugLog {
    @JvmStatic
    fun reportUnexpected() {
        Log.w("DebugLog", "Unexpected value", Throwable())
    }
}

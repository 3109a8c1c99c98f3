package logging

import android.util.Log

/** Log tags and debug lines of the data transport code. */
object LogHelper {
    /** The log tag for [name], with the transport's prefix. */
    @JvmStatic
    fun tag(name: String): String = "TRuntime.$name"

    @JvmStatic
    fun debug(name: String, format: String, arg: Any?) {
        val tag = tag(name)
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg))
        }
    }
}

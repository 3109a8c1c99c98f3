// Stand-in for the attribution SDK's client and error reporting (renamed into app.attributioncore;
// not served): the client records nothing, and the reporter has no handler, so no report is sent.
package app.attributioncore

import android.content.Context
import android.os.Handler
import android.util.Log
import app.attribution.AttributionConfig

/** The SDK's client, made from the app context and the config. */
class AttributionClient(val context: Context, val config: AttributionConfig) {
    /** The thread the client would do its work on; the stand-in starts none. */
    val worker = Any()

    companion object {
        @JvmStatic
        fun create(context: Context, config: AttributionConfig) = AttributionClient(context, config)
    }
}

object ErrorFormatter {
    @JvmStatic
    fun format(error: Throwable): String = Log.getStackTraceString(error)
}

/** Sends the SDK's own failures; the stand-in has no handler to post them on. */
class ErrorReporter(val context: Context?, val settings: Map<String, String>?) {
    val handler: Handler? = null

    companion object {
        @JvmStatic
        fun getInstance(context: Context?, settings: Map<String, String>?) = ErrorReporter(context, settings)
    }
}

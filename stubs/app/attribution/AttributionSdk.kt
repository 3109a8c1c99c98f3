// Stand-in for the attribution SDK's entry point and config (renamed into app.attribution; not
// served): it keeps the client made at start-up; its log goes to logcat and nothing is sent.
package app.attribution

import android.content.Context
import android.util.Log
import app.attributioncore.AttributionClient

/** What the app asks of the SDK at start-up. */
class AttributionConfig {
    var enabled = false
    var mode = 0
    val settings = HashMap<String, String>()
}

/** The SDK's log. */
class AttributionLogger(val tag: String) {
    fun log(message: String) {
        Log.d(tag, message)
    }

    fun logError(message: String) {
        Log.e(tag, message)
    }
}

object AttributionSdk {
    @JvmField val logger = AttributionLogger("Attribution")
    @JvmField var reinitialized = false
    @JvmField var instance: AttributionClient? = null
    @JvmField var appContext: Context? = null
    @JvmField var settings: Map<String, String>? = null
}

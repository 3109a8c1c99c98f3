/*
 * Listener for show requests: it forwards every EventTracker call to the wrapped tracker, ignores
 * successes and records a request-error event on failure.
 */
package app.ads3

import app.errors.AdError
import app.params.ConsentBuilder
import org.json.JSONObject

class ShowEventTracker(
    private val networkService: RequestExecutor,
    private val requestBodyBuilder: RequestBodyBuilder,
    private val eventTracker: EventTracker
) : EventTracker by eventTracker, ConfigListener {

    /**
     * Must be assigned before any onFailure call, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showParams: ConsentBuilder

    override fun onSuccess(request: ApiRequest?, response: JSONObject?) = Unit

    /**
     * A null error or description falls back to the cause "Show failure".
     */
    override fun onFailure(request: ApiRequest?, error: AdError?) {
        AdEvent(
            eventParam = EventReason.REQUEST_ERROR,
            cause = error?.description ?: "Show failure",
            placement = showParams.placement,
            location = showParams.location,
            app = showParams.app
        ).track()
    }
}

/*
 * Takes the outcome of a config request and drives SDK startup from it. On success it reads the
 * nested "response" object, sets it as the starter's sdkConfig, saves its JSON to shared
 * preferences under "config", and then initializes the starter. On failure it builds and enriches
 * an AdEvent. If initialization is still pending, it reports a start error to the starter's
 * callbacks; otherwise it initializes anyway. Both paths need sdkStarter to be assigned first.
 */
package app.ads3

import app.errors.AdError2
import app.startup.StartErrorCode
import org.json.JSONObject

class RemoteConfigHandler(networkService: RequestExecutor, requestBodyBuilder: RequestBodyBuilder, eventTracker : EventTracker) : EventTracker by eventTracker,ConfigListener {
    private val eventTracker = eventTracker
    private val networkService = networkService
    private val requestBodyBuilder = requestBodyBuilder
    /**
     * Must be set before config callbacks arrive. While it is null, a loaded config is dropped,
     * and a failure only builds its log event.
     */
    var sdkStarter: SdkStarter? = null

    override fun onConfigLoaded(request: ApiRequest, json: JSONObject) {
        var responseJson = NetworkUtils.optNestedJsonObject(json, "response")
        sdkStarter?.let { starter ->
            responseJson?.let { configJson ->
                try {
                    starter.sdkConfig.set(AdPayload(configJson))
                } catch (e: Exception) {
                    Logger.error("CBConfig", "updateConfig: " + e.toString())
                    // This leaves only the inner let, so a config that fails to parse is not
                    // persisted, yet initialize below still runs.
                    return@let
                }
                // Only a config that parsed is persisted
                starter.sharedPreferences.edit().putString("config", configJson.toString()).apply()
            }
            // This runs even when the reply has no "response" object.
            starter.initialize()
        }
    }

    override fun onConfigFailed(request: ApiRequest, error: AdError2?) {
        val message = error?.message ?: "Config failure"
        val logEvent = AdEvent(ConfigErrorType.CONFIG_REQUEST_ERROR, message, "", "", null)
        logEvent.enrichEvent()

        // A pending start is failed through its callbacks. An already started SDK is initialized
        // again instead.
        sdkStarter?.let { starter ->
            if (starter.initPending) {
                // With connectivity the failure is reported as SERVER_ERROR, and without it as
                // NETWORK_FAILURE.
                starter.dispatchCallbacks(if (NetworkUtils.isNetworkConnected(starter.reachability.context)) {
                    ec.c_2(StartErrorCode.SERVER_ERROR, Exception(message))
                } else {
                    ec.c_2(StartErrorCode.NETWORK_FAILURE, Exception(message))
                })
            } else starter.initialize()
        }
    }

}

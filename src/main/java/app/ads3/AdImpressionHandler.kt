package app.ads3

import callbacks.ImpressionCallbackAction
import clickerrors.ClickErrorType
import clickevents.ClickFailure
import clicks.ClickError
import org.json.JSONObject
import retries.ClickRetryAction
import sdkutil.SdkHelpers
import tasks.ImpressionEventTask

/**
 * This class is responsible for handling a features of ad impression from web view location.
 * This class handle
 *  - NotifyClick ( Handle click or display impression)
 *  - AdEventListener( Async event result notifier)
 *
 * @param adUnit The ad unit needed for this event to be valid
 * @param urlResolver URL resolver
 * @param intentResolver Intent resolver
 * @param clickRequest Click API service
 * @param clickTracking ClickTracking
 * @param mediaType Media type of the ad (banner or other)
 * @param impressionCallback ImpressionCallback
 * @param openMeasurementImpressionCallback Open measurement callback holding the OM tracker
 * @param adUnitRendererImpressionCallback Ad unit renderer callback that receives click results
 */
class AdImpressionHandler(
    private val adUnit: AdUnit,
    private val urlResolver: UrlResolver,
    private val intentResolver: IntentResolver,
    private val clickRequest: ClickRequest,
    private val clickTracking: ClickTracking,
    private val mediaType: MediaType,
    private val impressionCallback: ImpressionCallback,
    private val openMeasurementImpressionCallback: OpenMeasurementImpressionCallback,
    private val adUnitRendererImpressionCallback: ImpressionCallback,
) : AdImpressionListener, AdEventListener {

    /**
     * Stays null until a DISPLAYED state is handled. While null, the click request leaves out
     * retarget_reinstall.
     */
    private var reinstall: Boolean? = null
    private var impressionRecorded: Boolean = false
    /**
     * Set from the click flag. A null flag keeps the previous value.
     */
    private var clickPending: Boolean = false

    override fun logInfo(message: String) {
        clickTracking.logInfo(message)
    }

    override fun logError(message: String) {
        clickTracking.logError(message)
    }

    override fun reportImpressionSuccess() {
        val impressionId = adUnit.impressionId
        adUnitRendererImpressionCallback.trackClick(ImpressionStatus.SUCCESS, "")
        adUnitRendererImpressionCallback.clickEventDispatcher?.let {
            it.dispatcher.handler.post(
                ImpressionEventTask(it.ad, it.callback, impressionId, null, it.dispatcher, 23)
            )
        }
        // The media timer resumes only when a click is pending, the view is DISPLAYED and the ad
        // is not a banner.
        if (clickPending) {
            if (impressionCallback.viewProtocol?.impressionState == ImpressionState.DISPLAYED) {
                if (impressionCallback.adType != AdType.Banner) {
                    impressionCallback.mediaTimer.resume()
                }
            }
        }
    }

    override fun onLoadNotFinished(cbUrl: DismissableUrl) {
        val action = ImpressionCallbackAction(
            cbUrl.url,
            ClickError.LOAD_NOT_FINISHED,
            2,
            this
        )
        impressionCallback?.let {
            it.viewProtocol?.onClickPerformed()
            action(it)
        } ?: Logger.log("test", "Impression callback is null")
    }

    fun notifyClick(url: String?, clickFlag: Boolean?) {
        val omTracker = openMeasurementImpressionCallback.omTracker
        if (omTracker != null) {
            try {
                // Any exception from the open measurement signal is caught and logged here, so URL
                // resolving and the click action below still run.
                omTracker.getAdEvents("signalUserInteractionClick")?.let {
                    val interactionType = InteractionType.CLICK
                    val adSession = it.adSession
                    Logger.checkSession(adSession)
                    val o = JSONObject()
                    JsonUtils.put(o, "interactionType", interactionType)
                    adSession.publisher.publish("adUserInteraction", o)
                }
            } catch (e: Exception) {
                SdkHelpers.logExceptionTagged(
                    OmLogTag.TAG,
                    "TAG",
                    "Error: ",
                    e,
                    OmLogTag.TAG,
                )
            }
        } else {
            Logger.debug(AdClickLog.TAG, "onImpressionNotifyClick missing om tracker")
        }

        clickFlag?.let { clickPending = it }
        // A non-null result is a click error and is passed to ImpressionCallbackAction. A null
        // result means the URL resolved and a ClickRetryAction runs. Both paths call
        // onClickPerformed first.
        urlResolver.resolve(
            url,
            adUnit.metadata,
            clickTracking
        )?.let { clickError ->
            val action = ImpressionCallbackAction(
                url,
                clickError,
                2,
                this
            )
            impressionCallback?.let {
                it.viewProtocol?.onClickPerformed()
                action(it)
            } ?: Logger.log("test", "Impression callback is null")
        } ?: run {
            val action = ClickRetryAction(6, this, url)
            impressionCallback?.let {
                it.viewProtocol?.onClickPerformed()
                action(it)
            } ?: Logger.log("test", "Impression callback is null")
        }
    }


    /**
     * Track the callback URL (validate the URI).
     * @param cbUrl DismissableUrl object.
     */
    override fun trackCallbackUrl(cbUrl: DismissableUrl) {
        urlResolver.resolve(cbUrl.url, adUnit.metadata, clickTracking)
    }

    /**
     * Handle the click errors here and report them
     * @param url String
     * @param error ClickError
     */
    override fun onClickFailed(url: String?, error: ClickError) {
        val impressionId = adUnit.impressionId
        adUnitRendererImpressionCallback.trackClick(ImpressionStatus.FAILURE, error.name)
        adUnitRendererImpressionCallback.clickEventDispatcher?.let {
            val message = "Click error: ${error.name} url: $url"
            it.trackError(ImpressionStatus.INVALID_URL_ERROR, message, impressionId)

            // Only URI_INVALID and URI_UNRECOGNIZED keep their own type. Every other click error
            // is reported as INTERNAL.
            val clickErrorType = when (error) {
                ClickError.URI_INVALID -> ClickErrorType.URI_INVALID
                ClickError.URI_UNRECOGNIZED -> ClickErrorType.URI_UNRECOGNIZED
                else -> ClickErrorType.INTERNAL
            }
            val clickFailure = ClickFailure(clickErrorType, Exception(message))
            it.dispatcher.handler.post(
                ImpressionEventTask(it.ad, it.callback, impressionId, clickFailure, it.dispatcher, 23)
            )
        }
    }

    /**
     * Sending click event specifically for retarget or reinstall logic.
     *
     * @param location location of the ad
     * @param startMillis playback time in milliseconds
     * @param totalDurationMillis total duration in milliseconds
     */
    override fun sendClickEvent(location:String, startMillis: Float?, totalDurationMillis: Float?) {
        val adId = adUnit.adId
        val to = adUnit.toId
        val cgn = adUnit.cgn
        val creative = adUnit.creative
        val reinstallTmp = reinstall

        val clickParams = ClickParams(
            location,
            adId,
            to,
            cgn,
            creative,
            startMillis,
            totalDurationMillis,
            mediaType,
            reinstallTmp
        )
        clickRequest.callback = ClickResponseHandler()
        val request = ApiRequest(
            "https://live.chartboost.com",
            "/api/click",
            clickRequest.requestBodyBuilder.build(),
            RequestPriority.NORMAL,
            clickRequest,
            clickRequest.eventTracker,
            0
        )
        request.dispatchImmediately = true
        request.addParam("ad_id", adId)
        request.addParam("to", to)
        request.addParam("cgn", cgn)
        request.addParam("creative", creative)
        request.addParam("location", location)
        // For banners no timing values are sent. For other media types both durations must be
        // non-null, or the !! throws.
        if (mediaType != MediaType.BANNER) {
            // Milliseconds become seconds, e.g. 15000f gives 15.0.
            request.addParam("total_time", totalDurationMillis!! / 1000)
            request.addParam("playback_time", startMillis!! / 1000)
            Logger.debug(
                ClickRequestLog.TAG,
                "TotalDuration: $totalDurationMillis PlaybackTime: $startMillis"
            )
        }
        reinstallTmp?.let { request.addParam("retarget_reinstall", it) }
        clickRequest.networkService.submit(request)
    }

    /**
     * Record an impression on the attached ad unit
     */
    override fun handleImpressionState(
        clickFlag: Boolean?,
        impressionState: ImpressionState
    ): Boolean {
        var impressionWasServed = false
        clickFlag?.let { clickPending = it }
        if (impressionState == ImpressionState.DISPLAYED) {
            val defaultUrl = adUnit.defaultUrl
            val intentUrl = adUnit.intentUrl

            // An intent URL that some app can handle wins over the default URL and marks the click
            // as a reinstall.
            val url = if (intentResolver.canHandle(intentUrl)) {
                reinstall = true
                intentUrl
            } else {
                reinstall = false
                defaultUrl
            }

            // This guard means notifyClick runs at most once per impression, until
            // resetImpressionFlag clears it. A repeated DISPLAYED state returns false but still
            // updates reinstall.
            if (!impressionRecorded) {
                impressionRecorded = true

                impressionCallback.viewProtocol?.onImpressionRecorded()

                notifyClick(url, clickPending)
                impressionWasServed = true
            }
        }
        return impressionWasServed
    }

    /**
     * Reset impression flag so a new impression can be registered.  This should be called after an
     * ad unit is configured to display in the mediation adapters.
     */
    override fun resetImpressionFlag() {
        impressionRecorded = false
    }

    override fun handleClickCallback(cbUrl: DismissableUrl) {
        val shouldDismiss = cbUrl.shouldDismiss
        // The dismiss flag of the URL becomes the pending-click flag.
        notifyClick(cbUrl.url, shouldDismiss)
    }
}

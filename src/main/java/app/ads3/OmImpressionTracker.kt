/*
 * Sends video playback events to an Open Measurement ad session and builds that session.
 * startAndLoadSession (or its wrapper startSessionSafely) comes first: it finishes any previous
 * tracker, assembles an OmAdSession with its ad and media events through the session factory,
 * stores the result as omTracker, then starts the session and signals it loaded when OM is
 * enabled. Each notify method reads omTracker, fetches its media events and publishes a named
 * event. Each one catches and logs exceptions, and logs a debug line instead when no tracker
 * exists. Per-tracker quartile flags, reset by notifyVideoStarted, keep each quartile from being
 * published twice, while release detaches the viewability observer apart from the session.
 */
package app.ads3

import android.view.ViewTreeObserver
import org.json.JSONObject

internal class OmImpressionTracker(
    private val openMeasurementManager: OpenMeasurementManager,
    private val openMeasurementSessionBuilder: OmSdkSessionFactory,
) {
    /**
     * Null until startAndLoadSession builds a full session bundle; while null, every notify method
     * only logs a debug message.
     */
    var omTracker: OpenMeasurementTracker? = null
    /**
     * This class never assigns a live observer here; it only tears one down and clears it in
     * release.
     */
    var viewabilityObserver: ViewabilityObserver? = null

    fun notifyVolumeChanged(volume: Float) {
        // A local copy lets the null check smart-cast the mutable property and keeps one tracker
        // for the whole call.
        val tracker = omTracker
        if (tracker != null) {
            try {
                // mediaEvents may return null, and the safe call then drops the volume signal
                // without logging anything.
                tracker.mediaEvents("signalMediaVolumeChange volume: $volume")?.signalVolumeChange(volume)
            } catch (e: Exception) {
                Logger.error(OmLogTag.TAG, "Error: $e")
            }
        } else {
            Logger.debug(ImpressionLogTag.TAG, "onImpressionNotifyVolumeChanged missing om tracker")
        }
    }

    fun release() {
        // Teardown order: cancel the tracking job, detach the pre-draw listener, then drop the
        // stored references so the observer holds nothing.
        viewabilityObserver?.also { observer ->
            observer.trackingJob?.cancel(null)
            observer.trackingJob = null
            val treeObserver = observer.viewTreeObserverRef.get() as ViewTreeObserver?
            if (treeObserver != null && treeObserver.isAlive) {
                treeObserver.removeOnPreDrawListener(observer.preDrawListener)
            }
            observer.viewTreeObserverRef.clear()
            observer.listener = null
        }
        viewabilityObserver = null
    }

    fun notifyVideoStarted(
        duration: Float,
        skippableMediaVolumeChange: Float,
    ) {
        val tracker = omTracker
        if (tracker != null) {
            // Clearing the flags on start lets a replayed video publish its quartiles again.
            tracker.firstQuartileSignaled = false
            tracker.midpointSignaled = false
            tracker.thirdQuartileSignaled = false
            try {
                tracker.mediaEvents("signalMediaStart duration: $duration and volume $skippableMediaVolumeChange")?.signalStart(
                    duration,
                    skippableMediaVolumeChange,
                )
            } catch (e: Exception) {
                Logger.error(OmLogTag.TAG, "Error: $e")
            }
        } else {
            Logger.debug(ImpressionLogTag.TAG, "onImpressionNotifyVideoStarted missing om tracker")
        }
    }

    fun notifyStateChanged(state: PlayerState) {
        val tracker = omTracker
        if (tracker != null) {
            try {
                // Publishes "playerStateChange" with a JSON body such as {"state": <state>}; if
                // verifySessionActive throws, the catch logs the error and nothing is published.
                tracker.mediaEvents("signalMediaStateChange state: ${state.name}")?.also {
                    Logger.verifySessionActive(it.adSession)

                    val data = JSONObject()
                    JsonUtils.put(data, "state", state)
                    it.adSession.eventPublisher.publish("playerStateChange", data)
                }
            } catch (e: Exception) {
                Logger.error(OmLogTag.TAG, "Error: $e")
            }
        } else {
            Logger.debug(ImpressionLogTag.TAG, "onImpressionNotifyStateChanged missing om tracker")
        }
    }

    /**
     * Only FIRST_QUARTILE, MIDPOINT and THIRD_QUARTILE are handled; any other Phase falls through
     * the when and does nothing.
     */
    fun notifyVideoProgress(quartile: Phase) {
        val tracker = omTracker
        if (tracker != null) {
            when {
                quartile === Phase.FIRST_QUARTILE -> {
                    try {
                        if (!tracker.firstQuartileSignaled) {
                            Logger.debug(OmLogTag.TAG, "Signal media first quartile")
                            tracker.mediaEvents("signalMediaFirstQuartile")?.also {
                                Logger.verifySessionActive(it.adSession)
                                it.adSession.eventPublisher.publish("firstQuartile", null)
                            }
                            // The flag is set even when mediaEvents returned null, but not when
                            // publishing threw. Two FIRST_QUARTILE calls publish "firstQuartile"
                            // at most once, and a failed attempt can be retried.
                            tracker.firstQuartileSignaled = true
                        }
                    } catch (e: Exception) {
                        Logger.error(OmLogTag.TAG, "Error: $e")
                    }
                }

                quartile === Phase.MIDPOINT -> {
                    try {
                        if (!tracker.midpointSignaled) {
                            Logger.debug(OmLogTag.TAG, "Signal media midpoint")
                            tracker.mediaEvents("signalMediaMidpoint")?.also {
                                Logger.verifySessionActive(it.adSession)
                                it.adSession.eventPublisher.publish("midpoint", null)
                            }
                            tracker.midpointSignaled = true
                        }
                    } catch (e: Exception) {
                        Logger.error(OmLogTag.TAG, "Error: $e")
                    }
                }

                quartile === Phase.THIRD_QUARTILE -> {
                    try {
                        if (!tracker.thirdQuartileSignaled) {
                            Logger.debug(OmLogTag.TAG, "Signal media third quartile")
                            tracker.mediaEvents("signalMediaThirdQuartile")?.also {
                                Logger.verifySessionActive(it.adSession)
                                it.adSession.eventPublisher.publish("thirdQuartile", null)
                            }
                            tracker.thirdQuartileSignaled = true
                        }
                    } catch (e: Exception) {
                        Logger.error(OmLogTag.TAG, "Error: $e")
                    }
                }
            }
        } else {
            Logger.debug(ImpressionLogTag.TAG, "onImpressionNotifyVideoProgress missing om tracker")
        }
    }

    /**
     * Catches anything that escapes startAndLoadSession, such as a failure in initialize or
     * finishSession, and logs it as a warning.
     */
    fun startSessionSafely(
        mtype: CreativeType,
        webview: AdWebView,
        verificationScriptResourcesList: List<VerificationScriptResource>,
    ) {
        try {
            startAndLoadSession(mtype, webview, verificationScriptResourcesList)
        } catch (e: Exception) {
            Logger.warn(ImpressionLogTag.TAG, "OMSDK Session error: $e")
        }
    }

    fun notifyVideoBuffer(buffering: Boolean) {
        val tracker = omTracker
        if (tracker != null) {
            // true publishes "bufferStart" and false publishes "bufferFinish"; both use the same
            // session check and error handling.
            if (buffering) {
                try {
                    tracker.mediaEvents("signalMediaBufferStart")?.also {
                        Logger.verifySessionActive(it.adSession)
                        it.adSession.eventPublisher.publish("bufferStart", null)
                    }
                } catch (e: Exception) {
                    Logger.error(OmLogTag.TAG, "Error: $e")
                }
            } else {
                try {
                    tracker.mediaEvents("signalMediaBufferFinish")?.also {
                        Logger.verifySessionActive(it.adSession)
                        it.adSession.eventPublisher.publish("bufferFinish", null)
                    }
                } catch (e: Exception) {
                    Logger.error(OmLogTag.TAG, "Error: $e")
                }
            }
        } else {
            Logger.debug(ImpressionLogTag.TAG, "onImpressionNotifyVideoBuffer missing om tracker")
        }
    }

    fun notifyVideoComplete() {
        val tracker = omTracker
        if (tracker != null) {
            try {
                tracker.mediaEvents("signalMediaComplete")?.also {
                    Logger.verifySessionActive(it.adSession)
                    it.adSession.eventPublisher.publish("complete", null)
                }

                // Marked complete only if the publish step did not throw, including when
                // mediaEvents returned null and nothing was sent.
                tracker.completed = true
            } catch (e: Exception) {
                Logger.error(OmLogTag.TAG, "Error: $e")
            }
        } else {
            Logger.debug(ImpressionLogTag.TAG, "onImpressionNotifyVideoComplete missing om tracker")
        }
    }

    fun notifyVideoResumed() {
        val tracker = omTracker
        if (tracker != null) {
            try {
                tracker.mediaEvents("signalMediaResume")?.also {
                    Logger.verifySessionActive(it.adSession)
                    it.adSession.eventPublisher.publish("resume", null)
                }
            } catch (e: Exception) {
                Logger.error(OmLogTag.TAG, "Error: $e")
            }
        } else {
            Logger.debug(ImpressionLogTag.TAG, "onImpressionNotifyVideoResumed missing om tracker")
        }
    }

    fun startAndLoadSession(
        mtype: CreativeType,
        webview: AdWebView,
        verificationScriptResourcesList: List<VerificationScriptResource>,
    ) {
        // The old tracker is finished and cleared before the new session is built, so a failed
        // build leaves omTracker null rather than pointing at a finished session.
        openMeasurementManager.initialize()
        omTracker?.finishSession()
        omTracker = null

        val omidJsService = OpenMeasurementManager.omidJsLoader()
        val partner = openMeasurementManager.partnerName()
        // Reading from the config falls back to false and an empty list when the config or its
        // omSdk section is absent.
        val isOmEnabled = openMeasurementManager.sdkConfig.get()?.omSdk?.isEnabled == true
        val vendorUrls = openMeasurementManager.sdkConfig.get()?.omSdk?.verificationList ?: emptyList()

        // Stays null if any step in the try throws, and in that case no tracker is created.
        var bundle: AdSessionBundle? = null
        try {
            val configuration = openMeasurementSessionBuilder.createAdSessionConfiguration(mtype)
            val context = openMeasurementSessionBuilder.createAdSessionContext(
                omidJsService,
                partner,
                verificationScriptResourcesList,
                isOmEnabled,
                vendorUrls,
                mtype,
                webview,
            )
            // Activation is checked only after the configuration and context are built, so a
            // failure of either factory call is logged before this check runs.
            if (!Logger.sdkState.isActivated) {
                throw IllegalStateException("Method called before OM SDK activation")
            }
            Logger.requireNonNull(configuration, "AdSessionConfiguration is null")
            Logger.requireNonNull(context, "AdSessionContext is null")
            val session = OmAdSession(configuration, context)
            session.registerAdView(webview)
            // A session that already carries AdEvents is rejected, so each session gets exactly
            // one OmEvents.
            if (session.eventPublisher.adEvents != null) {
                throw IllegalStateException("AdEvents already exists for AdSession")
            }
            Logger.verifySessionNotFinished(session)
            val adEvents = OmEvents(session)
            session.eventPublisher.adEvents = adEvents
            val mediaEvents = openMeasurementSessionBuilder.createMediaEvents(mtype, session)
            // The bundle is built last, so it exists only when every earlier step succeeded.
            bundle = AdSessionBundle().also {
                it.adSession = session
                it.adEvents = adEvents
                it.mediaEvents = mediaEvents
            }
        } catch (e: Exception) {
            Logger.error(OmSessionCreator.TAG, "OMSDK create session exception: $e")
        }

        if (bundle != null) {
            // The enabled flag passed here comes from isOmEnabled(), not from the config value
            // given to the session context, and it alone gates the start and loaded signals below.
            omTracker = OpenMeasurementTracker(
                bundle,
                openMeasurementManager.isOmEnabled(),
            )
        }

        // Start and loaded each have their own try, so a failed start still lets the loaded signal
        // be attempted. The elvis branch runs only when no tracker was built.
        omTracker?.also { tracker ->

            if (tracker.isOmEnabled) {
                try {
                    val adSession = tracker.adSessionBundle.adSession

                    if (adSession != null) {
                        adSession.start()
                        Logger.debug(
                            OmLogTag.TAG,
                            "Omid session started successfully! Version: 1.4.9-Chartboost"
                        )
                    } else {
                        Logger.debug(OmLogTag.TAG, "Omid start session is null!")
                    }
                } catch (e: Exception) {
                    Logger.error(OmLogTag.TAG, "Error: $e")
                }
            } else {
                Logger.info(OmLogTag.TAG, "OMSDK start session OM is disabled by the cb config!")
            }

            // The loaded signal is sent only after the start attempt, matching the order the
            // session expects.
            if (tracker.isOmEnabled) {
                try {
                    val adEvents = tracker.adSessionBundle.adEvents

                    if (adEvents != null) {
                        adEvents.signalLoaded()
                        Logger.debug(OmLogTag.TAG, "Signal om ad event loaded!")
                    } else {
                        Logger.debug(OmLogTag.TAG, "Omid load event is null!")
                    }
                } catch (e: Exception) {
                    Logger.error(OmLogTag.TAG, "Error: $e")
                }
            } else {
                Logger.info(OmLogTag.TAG, "OMSDK signal load OM is disabled by the cb config!")
            }
        } ?: Logger.debug(ImpressionLogTag.TAG, "startAndLoadSession missing tracker")
    }

    /**
     * Publishes "pause"; notifyVideoResumed publishes the matching "resume".
     */
    fun notifyVideoPaused() {
        val tracker = omTracker
        if (tracker != null) {
            try {
                tracker.mediaEvents("signalMediaPause")?.also {
                    Logger.verifySessionActive(it.adSession)
                    it.adSession.eventPublisher.publish("pause", null)
                }
            } catch (e: Exception) {
                Logger.error(OmLogTag.TAG, "Error: $e")
            }
        } else {
            Logger.debug(ImpressionLogTag.TAG, "onImpressionNotifyVideoPaused missing om tracker")
        }
    }
}

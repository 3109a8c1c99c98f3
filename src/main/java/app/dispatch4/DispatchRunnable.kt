/*
 * DispatchRunnable pairs a target with a kind code. When it runs, it casts the target to the type
 * that kind expects and performs one deferred action on it, reading everything it needs from that
 * target alone. Most kinds are one-line delegations. Others carry real logic: attribution SDK
 * startup with error reporting, a font fetch that builds emoji metadata and reports through a
 * lock-guarded callback, an ad show flow gated by network and asset checks, a disk-cache clear
 * that must run off the main thread, and the dispatch of process pause and stop events. Any kind
 * above 20 reaches the lifecycle branch.
 */
package app.dispatch4

import android.os.Looper
import android.os.Trace

import androidx.fragment.app.Fragment

import app.ads3.AdEvent
import app.ads3.AdShowCallback
import app.ads3.ClientMetricsBuilder
import app.ads3.EventType
import app.ads3.Logger
import app.ads3.NetworkMonitor
import app.ads3.NetworkUtils
import app.ads3.SecurityProviderInstaller
import app.ads3.VideoDownloadCallback

import app.adnetwork.TaskRunner

import app.adserrors.ShowError

import app.adtasks.AdTask

import app.attribution.AttributionConfig
import app.attribution.AttributionSdk

import app.attributioncore.AttributionClient
import app.attributioncore.ErrorFormatter
import app.attributioncore.ErrorReporter

import app.config.AdConfig

import app.fonts.Lock

import app.lifecycle.ProcessLifecycleTracker
import androidx.lifecycle.Lifecycle.Event as LifecycleEvent

import app.navigation.Navigator

import app.results.ResultCallback
import app.results.ResultValue

import app.splash.TotalTimeParams

import app.tasks.ReportTask

import androidx.core.graphics.TypefaceCompat

import app.viewbinding.ViewBinder

import com.applovin.impl.sdk.k_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.installations.FirebaseInstallations
import com.lorleza.learnpiano.playmusic.instrument.MyApplication
import com.lorleza.learnpiano.playmusic.instrument.splash.SplashActivity
import com.tech.libAds.utils.Tracking
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer

import java.io.IOException

class DispatchRunnable(arg: Any?, val kind: Int) : Runnable {
    val target: Any? = arg
    /**
     * Wrapping a function always yields kind 13, which simply invokes it; kind 12 behaves the same
     * way.
     */
    constructor(function: Function0<*>) : this(function, 13)
    override fun run() {
        when (kind) {
            0 -> com.applovin.impl.sdk.d_2.a(target as com.applovin.impl.sdk.d_2)
            1 -> k_2.b(target as k_2)
            2 -> {
                val navigator = Navigator(29)
                val callback = target as ResultCallback
                // Kind 2 wraps a new Navigator(29) in a ResultValue and delivers it to the
                // callback as a success.
                callback.onSuccess(ResultValue(navigator))
            }
            3 -> AppLovinNativeAdImpl.b(target as AppLovinNativeAdImpl)
            4 -> FirebaseInstallations.d(target as FirebaseInstallations)
            5 -> BannerView.a(target as BannerView)
            6 -> {
                // The time is captured before initialization starts and is passed to the
                // splash_check_singular event logged at the end.
                val currentTimeMillis = System.currentTimeMillis()
                val config = AttributionConfig()
                config.enabled = true
                config.mode = 1
                val application = (target as SplashActivity).applicationContext
                val logger = AttributionSdk.logger
                if (application != null) {
                    try {
                        // reinitialized records whether an instance already existed before this
                        // call replaced it.
                        AttributionSdk.reinitialized = AttributionSdk.instance != null
                        val singularConfig = AttributionClient.create(application, config)
                        AttributionSdk.instance = singularConfig
                        if (AttributionSdk.reinitialized) {
                            singularConfig.worker.javaClass
                        }
                        AttributionSdk.appContext = application.applicationContext
                        AttributionSdk.settings = config.settings
                    } catch (exc: IOException) {
                        logger.log("Failed to init() Singular SDK")
                        logger.logError(ErrorFormatter.format(exc))
                        AttributionSdk.instance = null
                    } catch (thr: RuntimeException) {
                        try {
                            val reporter = ErrorReporter.getInstance(AttributionSdk.appContext, AttributionSdk.settings)
                            val handler = reporter.handler
                            if (handler != null) {
                                val reportTask = ReportTask(reporter, false, thr, 5)
                                handler.removeCallbacksAndMessages(null)
                                handler.post(reportTask)
                            }
                        } catch (th3: RuntimeException) {
                        }
                        logger.logError(ErrorFormatter.format(thr))
                    }
                    if (AttributionSdk.instance == null) {
                        logger.logError("Singular not initialized. You must call Singular.init() ")
                    }
                }
                // This event is logged even when the application context is null and
                // initialization was skipped.
                Tracking.logEvent("splash_check_singular", TotalTimeParams(currentTimeMillis, 1))
            }
            7 -> ScarBannerContainer.a(target as ScarBannerContainer)
            8 -> {
                val lock = target as Lock
                // If the lock's callback is null, nobody is waiting for the font, so the branch
                // returns before fetching anything.
                while (true) {
                    synchronized(lock.lockObject) {
                        if (lock.callback == null) {
                            return
                        }
                    }
                    break
                }
                try {
                    val fontInfo = lock.fetchFont()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) {
                        synchronized(lock.lockObject) {
                        }
                    }
                    // Any nonzero code turns into a RuntimeException that the catch below hands to
                    // onFailed; for example, code 1 gives "fetchFonts result is not OK. (1)".
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
                    }
                    var create: ClientMetricsBuilder? = null
                    try {
                        // Trace sections are nested, and each finally ends its own section, so
                        // begin and end stay paired even when building the typeface or metadata
                        // throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceCompat.createFromFontInfo(lock.context, null, arrayOf(fontInfo), 0)
                        val byteBufferU = ViewBinder.mapFile(lock.context, fontInfo.uri)
                        // Both the typeface and the mapped font file are required; if either is
                        // null, the load fails.
                        if (byteBufferU == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            create = ClientMetricsBuilder(typeface, AdConfig.parse(byteBufferU))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // while the font was being built. cleanUp runs after notifying, on both the
                    // success and the failure path.
                    synchronized(lock.lockObject) {
                        val callback = lock.callback
                        if (callback != null) {
                            callback.onLoaded(create)
                        }
                    }
                    lock.cleanUp()
                } catch (th: Throwable) {
                    synchronized(lock.lockObject) {
                        val callback = lock.callback
                        if (callback != null) {
                            callback.onFailed(th)
                        }
                    }
                    lock.cleanUp()
                }
            }
            9 -> (target as IUnityAdsInitializationListener).onInitializationComplete()
            10 -> MaxNativeAdView.c(target as MaxNativeAdView)
            11 -> {
                // Kind 11 does nothing without a pending request. It then checks the network, the
                // presence of an ad and asset availability in that order, and the first failed
                // check reports its ShowError and stops the show.
                val showCallback = target as AdShowCallback
                val request = showCallback.adLoader.pendingRequest
                if (request != null) {
                    val controller = showCallback.showController
                    controller.callback = showCallback
                    if (!NetworkUtils.isNetworkAvailable(controller.environment.context)) {
                        controller.notifyShowFailure(request, ShowError.INTERNET_UNAVAILABLE_AT_SHOW)
                    } else {
                        val ad = request.ad
                        if (ad == null) {
                            controller.notifyShowError(request, ShowError.NO_AD_FOUND)
                        } else if (!controller.assetChecker.isAvailable(ad)) {
                            controller.notifyShowError(request, ShowError.ASSET_MISSING)
                        } else {
                            // The started flag ensures that the START event is tracked only once
                            // per request, however often the show is retried.
                            if (!request.started) {
                                request.started = true
                                controller.trackEvent(AdEvent(EventType.START, "", controller.adType.typeName, request.location))
                            }
                            val currentAd = request.ad
                            // A video ad first downloads its file, with a missing URL or filename
                            // passed as an empty string, and VideoDownloadCallback carries the
                            // controller and request forward; any other ad is shown at once.
                            if (currentAd != null && currentAd.hasVideo) {
                                val videoUrl = currentAd.videoUrl ?: ""
                                val videoFilename = currentAd.videoFilename ?: ""
                                controller.videoDownloader.download(videoUrl, videoFilename, true, VideoDownloadCallback(controller, request))
                            } else {
                                controller.showAd(request)
                            }
                        }
                    }
                }
            }
            12 -> (target as Function0<*>).invoke()
            13 -> (target as Function0<*>).invoke()
            14 -> {
                val networkMonitor = target as NetworkMonitor
                // Each run increments the attempt counter and passes the new count to execute, so
                // the first run passes 1.
                networkMonitor.execute(null, networkMonitor.attemptCounter.incrementAndGet(), false)
            }
            15 -> {
                val installer = target as SecurityProviderInstaller
                try {
                    // The installer is its own completion listener; a failure to start the async
                    // install is logged as a warning with the installer's tag and is not rethrown.
                    ProviderInstaller.installIfNeededAsync(installer.context, installer)
                } catch (e: Exception) {
                    Logger.warn(installer.tag, "ProviderInstaller " + e)
                }
            }
            16 -> MaxAdPlacer.c(target as MaxAdPlacer)
            17 -> TaskRunner.run(target as AdTask)
            18 -> com.vungle.ads.a_2.b(target as com.vungle.ads.a_2)
            19 -> (target as Fragment).startPostponedEnterTransition()
            20 -> {
                val glide = com.bumptech.glide.Glide.get(target as MyApplication)
                // Clearing the disk cache is only allowed off the main thread
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw IllegalArgumentException("You must call this method on a background thread")
                }
                glide.clearDiskCache()
            }
            else -> {
                // The default branch sends ON_PAUSE only when no activity is resumed, and sends
                // ON_STOP only when none is started and a pause has already been sent, so a stop
                // never goes out before a pause.
                val lifecycleTracker = target as ProcessLifecycleTracker
                val resumedCount = lifecycleTracker.resumedCount
                val registry = lifecycleTracker.registry
                if (resumedCount == 0) {
                    lifecycleTracker.pauseSent = true
                    registry.handleLifecycleEvent(LifecycleEvent.ON_PAUSE)
                }
                if (lifecycleTracker.startedCount == 0 && lifecycleTracker.pauseSent) {
                    registry.handleLifecycleEvent(LifecycleEvent.ON_STOP)
                    lifecycleTracker.stopSent = true
                }
            }
        }
    }
}

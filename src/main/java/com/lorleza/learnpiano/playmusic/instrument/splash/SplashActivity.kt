/*
 * Entry screen that counts sessions, stores the first-open time and starts app-usage tracking once
 * per process. It then runs a consent check, launches ConsentFlow and AdLoadFlow, and logs
 * session, retention, completion-status and interstitial-count values. A notification launch
 * finishes at once when MyApplication.adsReady is set. loadAds shows a banner in the top or bottom
 * slot, chosen by a remote flag, and starts the splash ad. onDestroy logs how long the splash
 * stayed open, minus pausedDuration.
 */
package com.lorleza.learnpiano.playmusic.instrument.splash

import app.prefs.AppPrefs as PreferenceStore
import prefs.AdsPrefs
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.splash.SplashEventParams
import app.splash.SplashRoutingTask
import kotlinx.coroutines.launch
import com.google.firebase.Firebase
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.performance
import com.lorleza.learnpiano.playmusic.instrument.MyApplication
import com.lorleza.learnpiano.playmusic.instrument.util.appUsageTracker
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity
import com.tech.libAds.AdsSDK
import com.tech.libAds.CMP
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.utils.Tracking
import app.callback.ImageLoader
import kotlin.jvm.internal.Ref
import app.analytics.AnalyticsLogger
import app.prefs.PrefsHolder
import remoteconfig.RemoteConfigFlags
import splashflow.AdLoadFlow
import splashflow.ConsentCheckCallback
import splashflow.ConsentFlow
import splashflow.SplashAdCallback
import tracking.AdTimingState
import java.util.Date
import java.util.Locale

class SplashActivity : BaseActivity() {

    companion object {
        /**
         * JvmField exposes this as a plain static field for Java callers.
         */
        @JvmField
        var isFirstLaunch = false
    }

    var fromNotification = false
    var startTime: Long = 0L
    var pausedDuration: Long = 0L

    /**
     * Created on first access only, then reused for the life of the activity.
     */
    val appPrefs by lazy { SplashRoutingTask(this, 0).invoke() as PreferenceStore }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace starts before super.onCreate so it covers the whole method. It is stopped on
        // both exits: the early notification return and the normal end.
        val trace = FirebasePerformance.startTrace("onCreateSplash")

        super.onCreate(savedInstanceState)

        // The count goes up on every onCreate, including the early-finish path. The in-memory
        // value updates at once, so the read further down sees it; a first launch logs 1.
        val count = PrefsHolder.sharedPref.getInt("SESSION_COUNT", 0)
        PrefsHolder.sharedPref.edit { putInt("SESSION_COUNT", count + 1) }

        // Start tracking app usage once, marking the app as in foreground if the process is already started
        val appUsageTracker = MyApplication.appUsageTracker
        if (!appUsageTracker.trackingStarted) {
            appUsageTracker.trackingStarted = true
            val processLifecycle = ProcessLifecycleOwner.get().lifecycle
            processLifecycle.addObserver(appUsageTracker.lifecycleObserver)
            // If the process is already started when tracking begins, the tracker is marked as in
            // the foreground and its clock starts now.
            if (processLifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                appUsageTracker.inForeground = true
                appUsageTracker.startTime = System.currentTimeMillis()
            }
        }

        // Remember when the app was opened for the first time
        val retentionPrefs = getSharedPreferences("retention_prefs", MODE_PRIVATE)
        // The contains check keeps the earliest stored time from being overwritten on later
        // launches.
        if (!retentionPrefs.contains("first_open_time")) {
            val currentTimeMillis = System.currentTimeMillis()
            retentionPrefs.edit { putLong("first_open_time", currentTimeMillis) }
        }
        // These timing counters are reset on each splash creation.
        AdTimingState.count = 0
        AdTimingState.totalTime = 0L

        this@SplashActivity.startTime = System.currentTimeMillis()

        intent?.let {
            fromNotification = it.getBooleanExtra("EXTRA_NOTIFY", false)
            it.action

            if (fromNotification) {
                AnalyticsTracker.trackEvent("click_notification")
            }

            // The activity finishes before any layout is set, so the trace has to stop here; the
            // stop at the end of onCreate is never reached.
            if (fromNotification && MyApplication.adsReady) {
                finish()
                trace.stop()
                return
            }
        }
        intent.getBooleanExtra("justReOpen", false)
        intent.getBooleanExtra("shouldGotoPiano", false)

        setContentView(R.layout.ac_splash)
        AnalyticsTracker.trackEvent("screen_splash")
        val ivLogo: ImageView = findViewById(R.id.iv_logo_app)
        ImageLoader.loadImage(ivLogo, R.drawable.icon_loading)
        val consentTrace = Firebase.performance.newTrace("checkConsent")
        consentTrace.start()
        val consentStart = System.currentTimeMillis()
        CMP.checkConsent(this, false, ConsentCheckCallback(consentTrace, consentStart, this))

        // Both coroutines run in lifecycleScope, so they are cancelled when this activity is
        // destroyed.
        lifecycleScope.launch(block = ConsentFlow(this, null))
        lifecycleScope.launch(block = AdLoadFlow(this, null))

        // Analytics: session number
        val sessionCount = PrefsHolder.sharedPref.getInt("SESSION_COUNT", 0)
        AnalyticsLogger.log(this, "new_session_number", sessionCount.toString())

        // Analytics: retention day
        val prefs = getSharedPreferences("retention_prefs", MODE_PRIVATE)
        val retentionDays = try {
            val firstOpenTime = prefs.getLong("first_open_time", 0L)
            if (firstOpenTime != 0L) {
                // Integer division floors to whole days. For example, 36 hours is 129,600,000 ms,
                // and dividing by 86,400,000 gives 1. A missing time, or any exception, yields 0.
                val diffMillis = System.currentTimeMillis() - Date(firstOpenTime).time
                val day = 24 * 60 * 60 * 1000L
                diffMillis / day
            } else 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
        AnalyticsLogger.log(this, "new_retention_day", retentionDays.toString())

        // Analytics: complete status
        val adsStatus = AdsPrefs.getInstance().getCompleteStatus()
        AnalyticsLogger.log(this, "complete_status", adsStatus.toString())

        val interCount = PrefsHolder.sharedPref.getLong("INTER_AD_IMPRESSION_COUNT", 0)
        // Analytics: inter count
        AnalyticsLogger.log(this, "inter_count", interCount.toString())

        trace.stop()
    }

    override fun onBackPressed() {
        // Do nothing in splash
    }

    override fun onDestroy() {
        super.onDestroy()
        // This defaults to true when the key is absent.
        val isFirstTimeLaunch = PreferenceStore.getInstance(this).prefs.getBoolean("IsFirstTimeLaunch", true)

        // The total is elapsed time since startTime minus pausedDuration. For example, 5,000 ms
        // elapsed with 1,200 ms paused logs 3,800.
        val totalSplashTime = pausedDuration.let { paused ->
            (System.currentTimeMillis() - startTime) - paused
        }

        val language = Locale.getDefault().language

        Tracking.logEvent(
            "splash_total_time",
            SplashEventParams(
                this,
                isFirstTimeLaunch,
                totalSplashTime,
                language
            )
        )
    }

    fun loadAds() {
        // When the flag is on, the banner goes in the bottom loading slot; otherwise it goes in
        // the top slot, under its own placement name.
        if (RemoteConfigFlags.isEnabled("space_screen_bottom")) {
            val frameLayout: FrameLayout = findViewById(R.id.fl_loadingAds)
            BannerNativeAds.show(frameLayout, "space_screen_bottom")
        } else {
            val frameLayout: FrameLayout = findViewById(R.id.fl_banner_top)
            BannerNativeAds.show(frameLayout, "space_screen_top")
        }

        // A mutable long box starting at 0, handed to the callback along with the running trace.
        val splashStartTime = Ref.LongRef()
        val loadAdsTrace = Firebase.performance.newTrace("splash_time_load_ad")
        loadAdsTrace.start()
        AdsSDK.initSplashScreen(this, false, SplashAdCallback(splashStartTime, loadAdsTrace, 0, this))
    }
}

/*
 * Entry point of the ad library. init registers lifecycle observers and runs SDK setup on a
 * background thread. initSplashScreen then fetches remote config and consent before splash ads may
 * be loaded or shown. The splash, config and validity methods hand off to SplashAds, SplashAdsV2,
 * AdsConfig and CMP. Shared state lives in this object: flags for remote-config completion, splash
 * readiness, premium status and full-screen ads, plus an insertion-ordered set of live activities.
 * A process lifecycle observer preloads an open-resume ad when the app leaves the foreground and
 * shows it on return, while mAdCallback forwards every ad event outward and keeps the full-screen
 * flag current.
 */
package com.tech.libAds

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.FirebaseApp
import com.tech.RootChecker
import com.tech.libAds.ad.IProvideRequestBuilder
import com.tech.libAds.ad.openAd.OpenResume
import com.tech.libAds.ad.splash.SplashAds
import com.tech.libAds.ad.splash.SplashAdsV2
import com.tech.libAds.callback.ActivityActivityLifecycleCallbacks
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.AdsConfig
import com.tech.libAds.config.data.AdsEntity
import com.tech.libAds.config.data.InterAdsEntity
import com.tech.libAds.config.data.InterPosition
import com.tech.libAds.config.data.NativeBannerPosition
import com.tech.libAds.config.data.RewardedAdsEntity
import com.tech.libAds.config.data.SplashAdsEntity
import com.tech.libAds.config.data.enums.AdType
import com.tech.libAds.utils.AdsLogger
import com.tech.libAds.utils.Tracking
import com.tech.libAds.utils.fetchRemoteConfig
import com.tech.libAds.utils.isAccessInternet
import com.tech.libAds.utils.isNetworkAvailable
import com.tech.libAds.utils.setAdmobAppId
import com.tech.libPurchase.PurchaseSDK
import com.tencent.mmkv.MMKV
import app.piano.handlers.LessonListHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.Locale
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object AdsSDK {
    /**
     * Remote config key, "ads" unless setKeyAdsRemoteConfig replaces it; it is only stored and
     * returned here.
     */
    private var keyAdsRemoteConfig: String = "ads"

    /**
     * Set only inside callRemoteConfig's fetch callback, and never cleared; until then the
     * foreground observer neither loads nor shows the open-resume ad.
     */
    private var isFetchRemoteConfigComplete = false
    /**
     * Set by initSplashScreen right before onInitDone runs; loadAndShowSplash, loadSplashOnly and
     * showSplashAdIfExist throw while it is false.
     */
    private var isSplashScreenInitialized = false

    /**
     * When true, isValidShowAds returns false whatever the consent and network state.
     */
    private var isPremium = false

    internal var isUseUnitTest = false
    /**
     * When true, loadAndShowSplash goes straight to onNext and loadSplashOnly does nothing.
     */
    private var forceDisableSplashAds = false

    /**
     * One-shot suppression of the next open-resume ad; the foreground observer clears it when it
     * uses it to skip a show.
     */
    private var isPreventShowResumeAd = false

    /**
     * True from the impression of an Inter or Open ad until that ad is dismissed or fails to show,
     * as tracked in mAdCallback.
     */
    internal var isFullAdsShowing = false
    /**
     * Plain alias of isFullAdsShowing; the setter is renamed because Kotlin gives the is-prefixed
     * property a setter named setFullAdsShowing, which this setter would otherwise also get.
     */
    @set:JvmName("assignFullAdsShowing") internal var fullAdsShowing: Boolean get() = isFullAdsShowing; set(value) { isFullAdsShowing = value }

    internal lateinit var mApp: Application

    internal var iProvideRequestBuilder: IProvideRequestBuilder? = null
    private var mOutsideAdCallback: TAdCallback? = null

    /**
     * Matched by exact class in isPreventShowOpenResume, so a subclass of a listed class is not
     * ignored.
     */
    internal val mListClazzIgnoreResumeAds = mutableSetOf<Class<*>>()

    /**
     * mutableSetOf keeps insertion order, and re-adding an activity already present does not move
     * it, so "last" here means the latest activity still tracked by its first add.
     */
    internal val mListActivity = mutableSetOf<Activity>()

    @JvmStatic
    @JvmOverloads
    fun init(
        application: Application,
        isUseUnitTest: Boolean,
        listSUBSIds: List<String> = mutableListOf(),
        listINAPPIds: List<String> = mutableListOf(),
        testDevices: List<OrecaDevices> = emptyList(),
        listClazzIgnoreResumeAds: List<Class<*>> = emptyList(),
        ads: IMobileAds? = null,
        mOutsideAdCallback: TAdCallback? = null
    ) {
        // mApp must be set before the background task runs, because Firebase, Admob and
        // test-device setup all read it.
        this.mApp = application
        this.isUseUnitTest = isUseUnitTest
        this.mOutsideAdCallback = mOutsideAdCallback

        // Adds to the set rather than replacing it, so calling init twice keeps classes from both
        // calls.
        mListClazzIgnoreResumeAds.addAll(listClazzIgnoreResumeAds)

        // The observer's onResume and onStop fire for the whole process moving to and from the
        // foreground, not for single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(mAppForegroundObserver)

        application.registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks)

        // All SDK setup below runs in order on this one worker thread, off the caller's thread, so
        // init returns before any of it finishes.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            // Runs first so that in debug an invalid local ads JSON throws before any SDK is
            // initialised; the exception is raised on this worker thread.
            checkValidJsonFileConfig(isUseUnitTest)

            MMKV.initialize(application)

            FirebaseApp.initializeApp(mApp)

            // The hook runs after Firebase setup and before Admob is set up.
            ads?.onAfterFirebaseInit()

            // This overwrites the isUseUnitTest value assigned above. Debug and fingerprint not
            // listed gives true; debug and fingerprint listed gives false plus a registered test
            // device; release gives false.
            setDeviceTest(
                isDebug = isUseUnitTest,
                listDevices = testDevices,
                application = application
            )
            initializeAdmob(ads)

            // PurchaseSDK is started only when at least one subscription or in-app product id was
            // given.
            if (listSUBSIds.isNotEmpty() || listINAPPIds.isNotEmpty()) {
                PurchaseSDK.init(
                    listSUBSIds = listSUBSIds,
                    listINAPPIds = listINAPPIds
                )
            }

            // Any failure in the root check or its event logging is swallowed here, so it cannot
            // stop the setup task.
            runCatching {
                val isRooted = RootChecker.isDeviceRooted()
                Tracking.logEvent("dev_checkRoot") {
                    param("isRoot", isRooted.toString())
                    param("device_model", Build.MODEL)
                    param("device_brand", Build.BRAND)
                }
            }
        }
        // shutdown lets the queued task finish and then ends the thread; no further work can be
        // posted to this executor.
        executor.shutdown()
    }

    @JvmStatic
    @JvmOverloads
    fun initSplashScreen(
        activity: AppCompatActivity,
        isShowConsentTest: Boolean = false,
        onInitDone: () -> Unit
    ) {
        // The coroutine is tied to the activity's lifecycle, so destroying the splash activity
        // cancels it and onInitDone is not called.
        activity.lifecycleScope.launch {
            val isAccessInternet = withContext(Dispatchers.IO) { isAccessInternet() }

            if (isAccessInternet) {
                // Remote config comes first and consent second; both helpers return true whenever
                // they return, so onInitDone waits for both. Config waits at most 15 s, consent
                // has no timeout.
                val callFirebaseDone = callRemoteConfig()
                val callConsentDone = callConsent(activity, isShowConsentTest)

                if (callConsentDone && callFirebaseDone) {
                    isSplashScreenInitialized = true
                    onInitDone.invoke()
                }
            } else {
                // Offline: the fetch is started with an empty callback, so
                // isFetchRemoteConfigComplete stays false and open-resume ads stay off. Consent is
                // also skipped on this path.
                fetchRemoteConfig { }

                // A fixed 3 s wait before continuing, whether or not the fetch above has finished.
                delay(3000)

                isSplashScreenInitialized = true
                onInitDone.invoke()
            }
        }
    }

    fun getKeyAdsRemoteConfig(): String {
        return keyAdsRemoteConfig
    }

    @JvmStatic
    fun setKeyAdsRemoteConfig(key: String) {
        AdsSDK.keyAdsRemoteConfig = key
    }

    @JvmStatic
    fun setPremiumApp(isPremium: Boolean) {
        this.isPremium = isPremium
    }

    @JvmStatic
    fun registerReceiveAdRequestBuilder(listener: IProvideRequestBuilder) {
        iProvideRequestBuilder = listener
    }

    @JvmStatic
    @JvmOverloads
    fun loadAndShowSplash(
        activity: AppCompatActivity,
        onProgressUpdate: ((Float) -> Unit) = { },
        callback: TAdCallback? = null,
        onNext: () -> Unit,
    ) {
        // Requires initSplashScreen's onInitDone to have run in this process; calling earlier
        // throws.
        if (!isSplashScreenInitialized) {
            throw RuntimeException("Make sure call AdsSDK.initSplashScreen() first")
        }

        // With splash ads force-disabled, the flow continues at once and no ad request is made.
        if (AdsSDK.forceDisableSplashAds) {
            onNext.invoke()
            return
        }

        SplashAds.loadAndShowSplashAd(activity, callback, onProgressUpdate, onNext)
    }

    @JvmStatic
    @JvmOverloads
    fun loadSplashOnly(callback: TAdCallback? = null) {
        if (!isSplashScreenInitialized) {
            throw RuntimeException("Make sure call AdsSDK.initSplashScreen() first")
        }

        if (AdsSDK.forceDisableSplashAds) {
            return
        }
        // Only preloads; showing is left to showSplashAdIfExist.
        SplashAds.loadSplashAdOnly(callback)
    }

    @JvmStatic
    @JvmOverloads
    fun showSplashAdIfExist(
        activity: AppCompatActivity,
        callback: TAdCallback? = null,
        onNext: () -> Unit,
    ) {
        if (!isSplashScreenInitialized) {
            throw RuntimeException("Call this function inside onInitDone() of AdsSDK.initSplashScreen()")
        }

        // Check network
        activity.lifecycleScope.launch {
            // The network check comes first in this coroutine. When offline, onNext is called
            // from here and the paths below are skipped.
            val isNetworkAvailable = withContext(Dispatchers.IO) { isAccessInternet() }
            if (!isNetworkAvailable) {
                callback?.onNetworkNotAvailable()
                onNext.invoke()
                return@launch
            }

            // No loaded splash ad means the flow continues at once instead of waiting for a load.
            if (!SplashAds.isSplashAdsLoaded) {
                onNext.invoke()
                return@launch
            }

            SplashAds.showSplashIfExist(activity, callback, onNext)
        }
    }

    private suspend fun callRemoteConfig(): Boolean {
        return try {
            // Caps the remote config wait at 15000 ms; withTimeout throws
            // TimeoutCancellationException, which the catch below turns into true.
            withTimeout(15000) {
                // Suspends until fetchRemoteConfig calls back. If the fetch takes 20 s, this
                // returns true at 15 s with the flag still false; when the callback later arrives
                // the flag is set, and the resume of the already cancelled continuation is
                // ignored.
                val fetchDone = suspendCancellableCoroutine<Boolean> { continuation ->
                    val startTime = System.currentTimeMillis()
                    fetchRemoteConfig {
                        Tracking.logEvent("callRemoteConfig") {
                            // Logs how many milliseconds the fetch took, with the default locale's
                            // country code when it can be read.
                            param("time", (System.currentTimeMillis() - startTime).toString())
                            runCatching {
                                param("code", Locale.getDefault().country)
                            }
                        }

                        isFetchRemoteConfigComplete = true
                        // The Admob app id is applied from the freshly fetched config before the
                        // splash flow continues.
                        setAdmobAppId(mApp)
                        continuation.resume(true)
                    }
                }
                fetchDone
            }
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    private suspend fun callConsent(activity: Activity, isTestOnDevice: Boolean): Boolean {
        // Suspends until CMP.showCMP calls its completion lambda, with no timeout, so splash init
        // cannot finish before the consent flow ends.
        val showCMPDone = suspendCoroutine<Boolean> { continuation ->
            CMP.showCMP(activity, isTestOnDevice) {
                continuation.resume(true)
            }
        }
        return showCMPDone
    }

    @JvmStatic
    val firstAppCompatActivity: Activity
        get() = mListActivity.first { it is AppCompatActivity && !it.isFinishing }

    @JvmStatic
    val AppCompatActivityOnTop: AppCompatActivity?
        get() = mListActivity.filterIsInstance<AppCompatActivity>().findLast {
            !it.isFinishing
        }

    @JvmStatic
    val activityOnTop: Activity?
        get() = mListActivity.findLast {
            !it.isFinishing
        }

    @JvmStatic
    fun isSplashLoaded(): Boolean {
        return SplashAds.isSplashAdsLoaded
    }

    @JvmStatic
    fun preventShowNextOpenResume() {
        // Skips only the next open-resume show; the flag is cleared after it suppresses one.
        isPreventShowResumeAd = true
    }

    /**
     * Check config
     */

    @JvmStatic
    fun getConfigSplashAds(): SplashAdsEntity? {
        return AdsConfig.splashAds
    }

    @JvmStatic
    fun getConfigInterAds(): InterAdsEntity? {
        return AdsConfig.interAdsConfig
    }

    @JvmStatic
    fun getConfigInterPosition(nameSpace: String): InterPosition? {
        return AdsConfig.getInter(nameSpace)
    }

    @JvmStatic
    fun getConfigNativeBannerAds(nameSpace: String): NativeBannerPosition? {
        return AdsConfig.getNativeBanner(nameSpace)
    }

    @JvmStatic
    fun getConfigRewardAds(): RewardedAdsEntity? {
        return AdsConfig.rewardAdsConfig
    }

    @JvmStatic
    fun getConfigPrjAds(): AdsEntity? {
        return AdsConfig.adsConfig
    }

    @JvmStatic
    fun isValidShowAds(): Boolean {
        // Ads are allowed only when all three hold. For example, consent granted and online but
        // premium gives false.
        val canShowAd = CMP.canShowAd
        val isPremium = isPremium
        val networkAvailable = isNetworkAvailable(mApp)
        return canShowAd && networkAvailable && !isPremium
    }

    private fun checkValidJsonFileConfig(isDebug: Boolean) {
        // The local JSON check runs only in debug, so release builds never throw here.
        if (isDebug) {
            if (!AdsConfig.checkJsonAdsRemoteConfigLocalValid()) {
                throw RuntimeException(
                    "  \n" +
                            "😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏\n" +
                            "🖕Json ADS trong file remote_config_defaults.xml không đúng định dạng => KHÔNG gõ tay🖕\n" +
                            "😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏😏\n"
                )
            }
        }
    }

    /**
     * The checks run in order and the first match returns. Because the full-screen check comes
     * before the prevent flag, a resume skipped for a showing ad leaves that flag set for the next
     * resume.
     */
    private val mAppForegroundObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)

            if (isFullAdsShowing) {
                AdsLogger.log("Don't show open ads because isFullAdsShowing")
                return
            }

            if (isPreventShowResumeAd) {
                AdsLogger.log("Don't show open ads because isPreventShowResumeAd = true")
                // The flag is consumed here, so the following resume can show the ad again.
                isPreventShowResumeAd = false
                return
            }

            if (isPreventShowOpenResume()) {
                AdsLogger.log("Don't show open ads because ignoreClazz ")
                return
            }

            // Until remote config has been fetched once, no open-resume ad is shown.
            if (isFetchRemoteConfigComplete) {
                OpenResume.show()
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)

            // Preloads the open-resume ad while the app is in the background, so onResume can show
            // it on return.
            if (isFetchRemoteConfigComplete) {
                OpenResume.load()
            }
        }
    }

    private fun initializeAdmob(governManager: IMobileAds? = null) {
        // From Android P a WebView data directory cannot be shared by several processes, so any
        // process other than the main one, whose name differs from the package name, gets its own
        // suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            val packageName = mApp.packageName
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        governManager?.onBeforeInitialize()
        // onAfterInitialize runs in Admob's completion callback, after initialisation has
        // finished, not right after this call.
        MobileAds.initialize(mApp) {
            governManager?.onAfterInitialize()
        }
    }

    private fun setDeviceTest(isDebug: Boolean, listDevices: List<OrecaDevices>, application: Application) {
        val requestBuilder = RequestConfiguration.Builder()

        var isUseUnitTest = false
        if (isDebug) {
            val deviceIds = listDevices.map { it.deviceId }

            val fingerPrint = Build.FINGERPRINT
            // List entries are compared to Build.FINGERPRINT. Only a listed device gets the Admob
            // test id from CMP.getDeviceID; an unlisted debug device sets isUseUnitTest instead.
            if (!deviceIds.contains(fingerPrint)) {
                isUseUnitTest = true
            } else {
                requestBuilder.setTestDeviceIds(listOf(CMP.getDeviceID(application)))
            }
        }

        this.isUseUnitTest = isUseUnitTest
        // Applied in every mode, so a release build installs an empty RequestConfiguration.
        MobileAds.setRequestConfiguration(requestBuilder.build())
    }

    fun isPremium(): Boolean {
        return isPremium
    }

    fun setForceDisableSplashAds(forceDisableSplashAds: Boolean) {
        AdsSDK.forceDisableSplashAds = forceDisableSplashAds
    }

    /**
     * Splash v2
     */

    fun isOpenSplashLoaded(): Boolean {
        return SplashAdsV2.isSplashOpenLoaded()
    }

    fun isInterSplashLoaded(): Boolean {
        return SplashAdsV2.isSplashInterLoaded()
    }

    fun loadInterSplashV2(
        callback: TAdCallback? = null,
        onLoaded: ((InterstitialAd) -> Unit) = { },
        onLoadFailure: () -> Unit = { },
    ) {
        SplashAdsV2.loadSplashInter(callback, onLoaded, onLoadFailure)
    }

    fun loadOpenSplashV2(
        callback: TAdCallback? = null,
        onLoaded: ((AppOpenAd) -> Unit) = { },
        onLoadFailure: () -> Unit = { },
    ) {
        SplashAdsV2.loadSplashOpen(callback, onLoaded, onLoadFailure)
    }

    fun showInterSplashV2(
        activity: AppCompatActivity,
        callback: TAdCallback? = null,
        onNext: () -> Unit,
    ) {
        SplashAdsV2.showSplashInterIfExit(activity, callback, onNext)
    }

    fun showOpenSplashV2(
        activity: AppCompatActivity,
        callback: TAdCallback? = null,
        onNext: () -> Unit,
    ) {
        SplashAdsV2.showSplashOpenIfExit(activity, callback, onNext)
    }

    fun loadAndShowInterSplashV2(
        activity: AppCompatActivity,
        callback: TAdCallback? = null,
        onNext: () -> Unit = { },
    ) {
        SplashAdsV2.loadAndShowInterSplash(activity, callback, onNext)
    }

    fun loadAndShowOpenSplashV2(
        activity: AppCompatActivity,
        callback: TAdCallback? = null,
        onNext: () -> Unit,
    ) {
        SplashAdsV2.loadAndShowOpenSplash(activity, callback, onNext)
    }

    fun loadAndShowCombineOpenInterSplash(
        activity: AppCompatActivity,
        callback: TAdCallback? = null,
        onNext: () -> Unit,
    ) {
        // Parses the ads config first, so the enable flags below are read from current data.
        AdsConfig.ensureAdsParsed()
        val adsConfig = AdsConfig.adsConfig

        // The open splash wins when both are enabled, so the inter splash is tried only when open
        // is off or missing.
        val isSplashOpenV2Run = adsConfig?.splashOpenAds?.isEnable == true
        if (isSplashOpenV2Run) {
            return loadAndShowOpenSplashV2(activity, callback, onNext)
        }

        val isSplashInterV2Run = adsConfig?.splashInterAds?.isEnable == true
        if (isSplashInterV2Run) {
            return loadAndShowInterSplashV2(activity, callback, onNext)
        }

        // Neither splash type enabled, or no config at all: the flow continues with no ad.
        onNext()
    }

    fun isFetchRemoteConfigComplete(): Boolean {
        return isFetchRemoteConfigComplete
    }

    fun isPreventShowResumeAd(): Boolean {
        return isPreventShowResumeAd
    }

    internal fun preventShowOpenResume(preventShowOpenResume: Boolean) {
        // Lets library code set or clear the same one-shot flag the foreground observer consumes.
        this.isPreventShowResumeAd = preventShowOpenResume
    }

    /**
     * Every event calls the interface default, forwards to the app's callback passed to init when
     * one was given, then logs. Impression, dismissal and show failure also maintain
     * isFullAdsShowing.
     */
    internal val mAdCallback: TAdCallback = object : TAdCallback {

        override fun onNetworkNotAvailable() {
            super.onNetworkNotAvailable()
            mOutsideAdCallback?.onNetworkNotAvailable()
        }

        override fun onAdFailedToLoad(adUnit: String, adType: AdType, error: LoadAdError) {
            super.onAdFailedToLoad(adUnit, adType, error)
            mOutsideAdCallback?.onAdFailedToLoad(adUnit, adType, error)
            // The log line includes the Admob error code and message, for example
            // "onAdFailedToLoad(3 - No fill)".
            AdsLogger.logAdCallback(
                adType,
                adUnit,
                "onAdFailedToLoad("
                        + error.code + " - " + error.message
                        + ")"
            )
        }

        override fun onAdLoaded(adUnit: String, adType: AdType, mapAdRequestTime: Bundle) {
            super.onAdLoaded(adUnit, adType, mapAdRequestTime)
            mOutsideAdCallback?.onAdLoaded(adUnit, adType, mapAdRequestTime)
            AdsLogger.logAdCallback(adType, adUnit, "onAdLoaded")

        }

        override fun onAdClicked(adUnit: String, adType: AdType, mapAdRequestTime: Bundle) {
            super.onAdClicked(adUnit, adType, mapAdRequestTime)
            mOutsideAdCallback?.onAdClicked(adUnit, adType, mapAdRequestTime)
            AdsLogger.logAdCallback(adType, adUnit, "onAdClicked")
        }

        override fun onAdImpression(adUnit: String, adType: AdType) {
            super.onAdImpression(adUnit, adType)
            mOutsideAdCallback?.onAdImpression(adUnit, adType)
            AdsLogger.logAdCallback(adType, adUnit, "onAdImpression")

            // The flag is raised on impression rather than on onAdShowedFullScreenContent. While
            // it is up, the foreground observer skips the open-resume ad that would otherwise
            // appear when the app resumes behind this ad.
            if (adType == AdType.Inter || adType == AdType.Open) {
                isFullAdsShowing = true
            }
        }

        override fun onAdClosed(adUnit: String, adType: AdType) {
            super.onAdClosed(adUnit, adType)
            mOutsideAdCallback?.onAdClosed(adUnit, adType)
            AdsLogger.logAdCallback(adType, adUnit, "onAdClosed")
        }

        override fun onAdOpened(adUnit: String, adType: AdType) {
            super.onAdOpened(adUnit, adType)
            mOutsideAdCallback?.onAdOpened(adUnit, adType)
            AdsLogger.logAdCallback(adType, adUnit, "onAdOpened")
        }

        override fun onLoadAd(adUnit: String, adType: AdType) {
            super.onLoadAd(adUnit, adType)
            mOutsideAdCallback?.onLoadAd(adUnit, adType)
            AdsLogger.logAdCallback(adType, adUnit, "onLoadAd")
        }

        override fun onAdShowedFullScreenContent(adUnit: String, adType: AdType) {
            super.onAdShowedFullScreenContent(adUnit, adType)
            mOutsideAdCallback?.onAdShowedFullScreenContent(adUnit, adType)
            AdsLogger.logAdCallback(adType, adUnit, "onAdShowedFullScreenContent")
        }

        override fun onAdFailedToShowFullScreenContent(adUnit: String, adType: AdType, adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adUnit, adType, adError)
            mOutsideAdCallback?.onAdFailedToShowFullScreenContent(adUnit, adType, adError)
            AdsLogger.logAdCallback(adType, adUnit, "onAdFailedToShowFullScreenContent")

            // A show failure produces no dismissal, so the flag is cleared here too or it would
            // stay true.
            if (adType == AdType.Inter || adType == AdType.Open) {
                isFullAdsShowing = false
            }
        }

        override fun onAdDismissedFullScreenContent(adUnit: String, adType: AdType) {
            super.onAdDismissedFullScreenContent(adUnit, adType)
            mOutsideAdCallback?.onAdDismissedFullScreenContent(adUnit, adType)
            AdsLogger.logAdCallback(adType, adUnit, "onAdDismissedFullScreenContent")

            // Clearing here lets the next foreground resume show an open-resume ad again.
            if (adType == AdType.Inter || adType == AdType.Open) {
                isFullAdsShowing = false
            }
        }

        override fun onAdSwipeGestureClicked(adUnit: String, adType: AdType) {
            super.onAdSwipeGestureClicked(adUnit, adType)
            mOutsideAdCallback?.onAdSwipeGestureClicked(adUnit, adType)
            AdsLogger.logAdCallback(adType, adUnit, "onAdSwipeGestureClicked")
        }

        override fun onPaidValueListener(mapAdRequestTime: Bundle) {
            super.onPaidValueListener(mapAdRequestTime)
            mOutsideAdCallback?.onPaidValueListener(mapAdRequestTime)
            AdsLogger.logBundle(mapAdRequestTime)
        }

        override fun onAdCallToShow(adUnit: String, adType: AdType) {
            super.onAdCallToShow(adUnit, adType)
            mOutsideAdCallback?.onAdCallToShow(adUnit, adType)
            AdsLogger.logAdCallback(adType, adUnit, "onAdCallToShow")
        }
    }

    @JvmStatic
    fun isFullAdsShowing(): Boolean {
        return isFullAdsShowing
    }

    fun assignApplication(application: Application) {
        mApp = application
    }

    fun isAdsInitialized(): Boolean {
        // True once mApp has been set by init or assignApplication.
        return ::mApp.isInitialized
    }

    private val mActivityLifecycleCallbacks = object : ActivityActivityLifecycleCallbacks() {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            super.onActivityCreated(activity, bundle)
            // Every created activity is tracked, so lookups can skip finishing ones without
            // waiting for onActivityDestroyed.
            mListActivity.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            super.onActivityDestroyed(activity)
            // Removal on destroy keeps destroyed activities out of the set.
            mListActivity.remove(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            // An activity already in the set keeps its position here; this add only matters for an
            // activity that was not tracked before.
            mListActivity.add(activity)
        }
    }

    private fun getVisibleFragment(): Fragment? {
        // Takes the first visible fragment of the top AppCompatActivity, or null when there is no
        // such activity or no visible fragment.
        return AppCompatActivityOnTop?.supportFragmentManager
            ?.fragments
            ?.find { it.isVisible }
            ?.let { fragment ->
                // A host fragment shows its first child instead
                try {
                    if (fragment is LessonListHost) {
                        // When the host has no child fragments, indexing throws, the catch below
                        // logs it, and the host fragment itself is returned.
                        return@let fragment.childFragmentManager.fragments[0]
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return@let fragment
            }
    }

    private fun isPreventShowOpenResume(): Boolean {
        val visibleFragment = getVisibleFragment()
        // A visible fragment decides the answer on its own; the activity's class is checked only
        // when no fragment is visible.
        if (visibleFragment != null) {
            // Exact class match: if a listed fragment is visible, the open-resume ad is skipped
            // even when its activity is not listed.
            if (mListClazzIgnoreResumeAds.contains(visibleFragment.javaClass)) {
                AdsLogger.log("Prevent Open Resume in ${visibleFragment.javaClass}")
                return true
            }
        } else {
            val activityOnTop = activityOnTop
            if (activityOnTop != null) {
                if (mListClazzIgnoreResumeAds.contains(activityOnTop.javaClass)) {
                    AdsLogger.log("Prevent Open Resume in ${activityOnTop.javaClass}")
                    return true
                }
            }
        }

        // No visible fragment and no tracked activity also lands here, so the ad may be shown.
        return false
    }
}

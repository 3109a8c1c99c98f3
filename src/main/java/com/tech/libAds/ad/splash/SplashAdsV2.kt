/*
 * Loads and shows splash-screen interstitial and app-open ads, keeping one stored ad of each kind
 * and a loading flag for each in the singleton's fields. The loadAndShow methods check the
 * network, then wait up to the configured timeout for loadSplashInter or loadSplashOpen. A loaded
 * ad goes to the matching showSplash...IfExit, which waits for the activity to be resumed before
 * showing it. The load methods pick a unit id from config, trying the extra id first and the
 * default id as a fallback when both are set. The caller's onNext carries the flow past the
 * splash, and the continuation guards keep a load that finishes after the timeout from calling it
 * again.
 */
package com.tech.libAds.ad.splash

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.inter.invokeShowInter
import com.tech.libAds.ad.inter.loadInter
import com.tech.libAds.ad.openAd.loadOpen
import com.tech.libAds.ad.openAd.showOpen
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.AdsConfig
import com.tech.libAds.utils.isNetworkAvailable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

/**
 * As an object, its four fields are shared by every caller, so an ad stored by one load call can
 * be shown later by a separate showSplash...IfExit call.
 */
object SplashAdsV2 {
    internal var mInterSplashAd: InterstitialAd? = null
    /**
     * Set true before a load starts and false when it ends; while it is true, isSplashInterLoaded
     * and showSplashInterIfExit treat the ad as unavailable even if mInterSplashAd is non-null.
     */
    private var mInterSplashLoading = false
    internal var mOpenSplashAd: AppOpenAd? = null
    /**
     * Same role as mInterSplashLoading, but for mOpenSplashAd, read by isSplashOpenLoaded and
     * showSplashOpenIfExit.
     */
    private var mOpenSplashLoading = false

    /**
     * Checks if the pre-loaded Splash Inter ad is ready to be used.
     *
     * @return true if a Splash Inter has been successfully loaded and is not currently loading.
     */
    fun isSplashInterLoaded(): Boolean {
        return !mInterSplashLoading && mInterSplashAd != null
    }

    /**
     * Checks if the pre-loaded Splash Open ad is ready to be used.
     *
     * @return true if a Splash Open ad has been successfully loaded and is not currently loading.
     */
    fun isSplashOpenLoaded(): Boolean {
        return !mOpenSplashLoading && mOpenSplashAd != null
    }

    /**
     * Loads the splash inter, shows it once the activity is resumed, then calls onNext; with no
     * network or no splashInterAds config it calls onNext at once.
     */
    fun loadAndShowInterSplash(activity: AppCompatActivity, callback: TAdCallback? = null, onNext: () -> Unit) {
        if (!AdsSDK.mApp.isNetworkAvailable()) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            callback?.onNetworkNotAvailable()
            onNext()
            return
        }
        AdsConfig.ensureAdsParsed()
        AdsConfig.adsConfig?.splashInterAds?.let {
            // The coroutine belongs to the activity's lifecycleScope, so destroying the activity
            // cancels the wait; that cancellation is not a TimeoutCancellationException, so onNext
            // is not called then.
            activity.lifecycleScope.launch {
                try {
                    // withTimeout reads the value as milliseconds, e.g. 5000 lets the load run for
                    // 5 s before the catch below continues with onNext; zero or a negative value
                    // times out at once.
                    withTimeout(it.timeout.toLong()) {
                        suspendCancellableCoroutine<Unit> { cont ->
                            loadSplashInter(callback, onLoaded = {
                                if (cont.isActive) {
                                    // Resuming first ends the timed block, so showing the ad and
                                    // waiting for it to close is not bound by the timeout.
                                    cont.resume(Unit)
                                    showSplashInterIfExit(activity, callback) {
                                        // Clearing the stored ad after the show makes
                                        // isSplashInterLoaded return false until another load
                                        // succeeds.
                                        mInterSplashAd = null
                                        onNext()
                                    }
                                }
                            }, {
                                // isActive is false once the timeout has fired, so a load that
                                // fails late does not call onNext twice; a load that succeeds late
                                // still stores its ad in mInterSplashAd.
                                if (cont.isActive) {
                                    cont.resume(Unit)
                                    onNext()
                                }
                            })
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Only a timeout continues the flow here; other exceptions, scope cancellation
                    // included, are only printed.
                    if (e is TimeoutCancellationException) onNext()
                }
            }
            return
        }
        onNext()
    }

    /**
     * Same flow as loadAndShowInterSplash for the app-open ad, using the splashOpenAds timeout and
     * clearing mOpenSplashAd after the show.
     */
    fun loadAndShowOpenSplash(activity: AppCompatActivity, callback: TAdCallback? = null, onNext: () -> Unit) {
        if (!AdsSDK.mApp.isNetworkAvailable()) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            callback?.onNetworkNotAvailable()
            onNext()
            return
        }
        AdsConfig.ensureAdsParsed()
        AdsConfig.adsConfig?.splashOpenAds?.let {
            activity.lifecycleScope.launch {
                try {
                    withTimeout(it.timeout.toLong()) {
                        suspendCancellableCoroutine<Unit> { cont ->
                            loadSplashOpen(callback, onLoaded = {
                                if (cont.isActive) {
                                    cont.resume(Unit)
                                    showSplashOpenIfExit(activity, callback) {
                                        mOpenSplashAd = null
                                        onNext()
                                    }
                                }
                            }, {
                                if (cont.isActive) {
                                    cont.resume(Unit)
                                    onNext()
                                }
                            })
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (e is TimeoutCancellationException) onNext()
                }
            }
            return
        }
        onNext()
    }

    /**
     * Loads an Interstitial ad designated specifically for the splash screen.
     *
     * When both unit ids are configured, the extra unit id is tried first and the default one
     * is used as a fallback.
     *
     * @param callback Optional callback for loading lifecycle.
     * @param onLoaded Callback executed when the ad is successfully loaded. Receives the loaded ad.
     * @param onLoadFailure Callback executed when loading the Inter ad fails or it is not configured.
     */
    fun loadSplashInter(
        callback: TAdCallback? = null,
        onLoaded: (InterstitialAd) -> Unit,
        onLoadFailure: () -> Unit
    ) {
        // Config is parsed before the network check, and when offline neither onLoaded nor
        // onLoadFailure runs, so a waiting caller ends only through its own timeout.
        AdsConfig.ensureAdsParsed()
        val adsEntity = AdsConfig.adsConfig
        if (!AdsSDK.mApp.isNetworkAvailable()) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            callback?.onNetworkNotAvailable()
            return
        }

        // These ids come from AdsConfig.splashInterAds, while the enable flag below is read from
        // adsConfig.splashInterAds.
        val unitIdDefault = AdsConfig.splashInterAds?.unitId
        val unitIdExtra = AdsConfig.splashInterAds?.unitIdExtra

        // A missing or disabled config skips this block and reaches the onLoadFailure at the end.
        adsEntity?.splashInterAds?.takeIf { it.isEnable }
            ?.let { splashInterAds ->
                if (
                    (unitIdDefault.isNullOrBlank()) &&
                    (splashInterAds.unitIdExtra.isBlank())
                ) {
                    onLoadFailure()
                    return
                }

                // The flag is set before a branch is chosen; the fallback load in the both-ids
                // branch passes an empty begin lambda and depends on the flag still being set.
                mInterSplashLoading = true

                // The branch depends on which ids are non-empty: only default loads default, only
                // extra loads extra, and both tries extra and then default. For example, an empty
                // extra with default "x" loads "x" once.
                when {
                    unitIdExtra.isNullOrEmpty() && !unitIdDefault.isNullOrEmpty() -> {
                        // The lambda taking ad runs on success and the one after it on failure;
                        // each clears the loading flag before reporting.
                        loadInter(
                            unitIdDefault,
                            {
                                mInterSplashLoading = true
                            },
                            { ad ->
                                mInterSplashLoading = false
                                mInterSplashAd = ad
                                onLoaded(ad)
                            },
                            {
                                mInterSplashLoading = false
                                onLoadFailure()
                            },
                            callback
                        )
                    }

                    !unitIdExtra.isNullOrEmpty() && unitIdDefault.isNullOrEmpty() -> {
                        loadInter(
                            unitIdExtra,
                            {
                                mInterSplashLoading = true
                            },
                            { ad ->
                                mInterSplashLoading = false
                                mInterSplashAd = ad
                                onLoaded(ad)
                            },
                            {
                                mInterSplashLoading = false
                                onLoadFailure()
                            },
                            callback
                        )
                    }

                    // The extra id's failure neither clears the flag nor reports; it starts the
                    // default-id load, so onLoadFailure runs only if both ids fail.
                    !unitIdExtra.isNullOrEmpty() && !unitIdDefault.isNullOrEmpty() -> {
                        loadInter(
                            unitIdExtra,
                            {
                                mInterSplashLoading = true
                            },
                            { ad ->
                                mInterSplashLoading = false
                                mInterSplashAd = ad
                                onLoaded(ad)
                            },
                            {
                                // Fall back to the default unit id
                                loadInter(
                                    unitIdDefault,
                                    {},
                                    { ad ->
                                        mInterSplashLoading = false
                                        mInterSplashAd = ad
                                        onLoaded(ad)
                                    },
                                    {
                                        mInterSplashLoading = false
                                        onLoadFailure()
                                    },
                                    callback
                                )
                            },
                            callback
                        )
                    }

                    else -> {
                        onLoadFailure()
                    }
                }
                // Returning here keeps the trailing onLoadFailure, which is meant for a missing or
                // disabled config, from also running.
                return
            }
        onLoadFailure()
    }

    /**
     * Loads an App Open ad designated specifically for the splash screen.
     *
     * When both unit ids are configured, the extra unit id is tried first and the default one
     * is used as a fallback.
     *
     * @param callback Optional callback for loading lifecycle.
     * @param onLoaded Callback executed when the ad is successfully loaded. Receives the loaded ad.
     * @param onLoadFailure Callback executed when loading the Open ad fails or it is not configured.
     */
    fun loadSplashOpen(
        callback: TAdCallback? = null,
        onLoaded: (AppOpenAd) -> Unit,
        onLoadFailure: () -> Unit
    ) {
        // Same checks and id selection as loadSplashInter, storing the result in mOpenSplashAd and
        // tracking it with mOpenSplashLoading.
        AdsConfig.ensureAdsParsed()
        val adsEntity = AdsConfig.adsConfig
        if (!AdsSDK.mApp.isNetworkAvailable()) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            callback?.onNetworkNotAvailable()
            return
        }

        val unitIdDefault = AdsConfig.splashOpenAds?.unitId
        val unitIdExtra = AdsConfig.splashOpenAds?.unitIdExtra
        adsEntity?.splashOpenAds?.takeIf { it.isEnable }?.let { splashAppOpenAds ->
            if (
                (unitIdDefault.isNullOrBlank()) &&
                (splashAppOpenAds.unitIdExtra.isBlank())
            ) {
                onLoadFailure()
                return
            }

            mOpenSplashLoading = true

            when {
                unitIdExtra.isNullOrEmpty() && !unitIdDefault.isNullOrEmpty() -> {
                    // loadOpen takes the failure lambda before the success lambda, the reverse of
                    // the order used with loadInter above.
                    loadOpen(
                        unitIdDefault,
                        callback,
                        {
                            mOpenSplashLoading = false
                            onLoadFailure()
                        },
                        { appOpenAd ->
                            mOpenSplashLoading = false
                            mOpenSplashAd = appOpenAd
                            onLoaded(appOpenAd)
                        }
                    )
                }

                !unitIdExtra.isNullOrEmpty() && unitIdDefault.isNullOrEmpty() -> {
                    loadOpen(
                        unitIdExtra,
                        callback,
                        {
                            mOpenSplashLoading = false
                            onLoadFailure()
                        },
                        { appOpenAd ->
                            mOpenSplashLoading = false
                            mOpenSplashAd = appOpenAd
                            onLoaded(appOpenAd)
                        }
                    )
                }

                // The extra id's failure starts the default-id load instead of reporting, and
                // mOpenSplashLoading stays true until that second load ends.
                !unitIdExtra.isNullOrEmpty() && !unitIdDefault.isNullOrEmpty() -> {
                    loadOpen(
                        unitIdExtra,
                        callback,
                        {
                            // Fall back to the default unit id
                            loadOpen(
                                unitIdDefault,
                                callback,
                                {
                                    mOpenSplashLoading = false
                                    onLoadFailure()
                                },
                                { appOpenAd ->
                                    mOpenSplashLoading = false
                                    mOpenSplashAd = appOpenAd
                                    onLoaded(appOpenAd)
                                }
                            )
                        },
                        { appOpenAd ->
                            mOpenSplashLoading = false
                            mOpenSplashAd = appOpenAd
                            onLoaded(appOpenAd)
                        }
                    )
                }

                else -> {
                    onLoadFailure()
                }
            }
            return
        }
        onLoadFailure()
    }

    /**
     * Shows the stored splash inter after the activity reaches RESUMED, then calls onNext; when
     * offline it calls onNext at once and leaves the stored ad in place.
     */
    fun showSplashInterIfExit(activity: AppCompatActivity, callback: TAdCallback? = null, onNext: () -> Unit) {
        if (!AdsSDK.mApp.isNetworkAvailable()) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            callback?.onNetworkNotAvailable()
            onNext()
            return
        }
        // An observer added to an activity that is already resumed receives onResume right away;
        // otherwise it waits for the next resume.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // The observer removes itself first, so each call shows the ad at most once
                // instead of on every later resume.
                activity.lifecycle.removeObserver(this)
                // The show is skipped, and onNext runs, when ads are not allowed, nothing is
                // stored, or a load is still in flight.
                if (
                    !AdsSDK.isValidShowAds() ||
                    mInterSplashAd == null ||
                    mInterSplashLoading
                ) return onNext()
                // Only the last lambda continues to onNext, and mInterSplashAd is not cleared
                // here, so callers clear it in their own onNext, as loadAndShowInterSplash does.
                mInterSplashAd?.let { ad -> invokeShowInter(
                    ad, callback,
                    false,
                    0L,
                    {},
                    {},
                    {
                        onNext()
                    }
                ) } ?: onNext()
            }
        })
    }

    /**
     * Same resume-gated show as showSplashInterIfExit, for the stored app-open ad.
     */
    fun showSplashOpenIfExit(activity: AppCompatActivity, callback: TAdCallback? = null, onNext: () -> Unit) {
        if (!AdsSDK.mApp.isNetworkAvailable()) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            callback?.onNetworkNotAvailable()
            onNext()
            return
        }
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                activity.lifecycle.removeObserver(this)
                if (
                    !AdsSDK.isValidShowAds() ||
                    mOpenSplashAd == null ||
                    mOpenSplashLoading
                ) return onNext()
                // Both lambdas lead to onNext, but only the first also clears mOpenSplashAd, and
                // it does so after onNext has returned.
                mOpenSplashAd?.let { ad -> showOpen(
                    ad, {
                        onNext()
                        mOpenSplashAd = null
                    },
                    onNext,
                    callback
                ) } ?: onNext()
            }
        })
    }

    /** The begin-load callback of a splash inter load: marks the splash inter as loading. */
    fun tryBeginInterLoad() {
        // This sets the same flag that isSplashInterLoaded and showSplashInterIfExit check, so the
        // stored inter counts as unavailable until a load callback sets the flag back to false.
        mInterSplashLoading = true
    }

    /** The begin-load callback of the fallback load: the flag is still set from the first load. */
    fun tryBeginInterLoad1() {
    }
}

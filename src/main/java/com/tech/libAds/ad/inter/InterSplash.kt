/*
 * Loads and shows a splash interstitial ad based on the splash ads config, then hands control to a
 * caller-supplied next action just once. loadAndShow checks network and config, shows a cached ad
 * or starts a load, and runs a one-second timer coroutine that gives up after the configured
 * timeout, counting only while the owner is resumed. The cached ad and the loading flag are shared
 * object state: loadInterSplashWithUnit sets them, showInterSplash reads the ad, and next() clears
 * both. showInterSplash waits for the owner's resume before showing.
 */
package com.tech.libAds.ad.inter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.tech.libAds.AdsSDK
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.AdsConfig
import com.tech.libAds.utils.isNetworkAvailable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object InterSplash {

    /**
     * Cached ad shared between calls; set on a successful load and cleared by next() after the
     * next action runs.
     */
    internal var mInterSplashAd: InterstitialAd? = null
    /**
     * While true, loadInterSplash returns at once and loadAndShow starts no new load, leaving only
     * its timer to move on.
     */
    private var mInterSplashLoading: Boolean = false

    fun loadAndShow(
        lifecycleOwner: LifecycleOwner,
        isShowLoading: Boolean = true,
        spaceTimeLoading: Long = 0,
        adCallback: TAdCallback? = null,
        onProgressUpdate: (Float) -> Unit = {},
        nextAction: () -> Unit
    ) {
        // The timeout, a load failure and the end of the show can all call next(); this flag lets
        // nextAction run only the first time.
        var isInvoked = false

        // Runs the next action only once and resets the splash ad state
        fun next() {
            if (!isInvoked) {
                isInvoked = true
                onProgressUpdate(1f)
                nextAction()
                // Cleared after nextAction so a later call does not show the same ad again.
                mInterSplashAd = null
                mInterSplashLoading = false
            }
        }

        val adsConfig = AdsConfig
        val isEnable = (adsConfig.splashAds?.isEnable == true)
        val isUseOpen = (adsConfig.splashAds?.isUseOpen == true)
        val unitId = adsConfig.splashAds?.unitId

        if (!AdsSDK.mApp.isNetworkAvailable()) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            adCallback?.onNetworkNotAvailable()
            next()
            return
        }

        // Only unitId is checked here, so the extra-only branch of loadInterSplash is never
        // reached from this path.
        if (unitId.isNullOrBlank() || isUseOpen || !isEnable || !AdsSDK.isValidShowAds()) {
            next()
            return
        }

        var isCounting = true
        var timeCounter = 0
        var isResumed = true
        val intervalTime = 1000
        // Default timeout is 15000 ms when the config gives none.
        val timeOut = adsConfig.splashAds?.timeout ?: 15_000

        // A cached ad is shown at once, and the timer is switched off before it starts.
        if (mInterSplashAd != null) {
            isCounting = false
            showInterSplash(lifecycleOwner, isShowLoading, spaceTimeLoading, adCallback) {
                next()
            }
        } else if (!mInterSplashLoading) {
            // When a load is already running, neither branch runs and only the timer ends the
            // wait.
            loadInterSplash(
                adCallback,
                onLoaded = { interAd ->
                    isCounting = false
                    if (!isInvoked) {
                        // Skipped if the timeout already called next(); the loaded ad then stays
                        // in mInterSplashAd.
                        showInterSplash(
                            lifecycleOwner,
                            isShowLoading,
                            spaceTimeLoading,
                            adCallback
                        ) {
                            next()
                        }
                    }
                },
                onLoadFailure = {
                    isCounting = false
                    next()
                }
            )
        }
        // Destroy stops the timer for good; pause and resume only freeze and restart counting.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                isCounting = false
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                isResumed = false
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                isResumed = true
            }
        })

        // Counts only while resumed and moves on once the timeout is exceeded
        lifecycleOwner.lifecycleScope.launch {
            // Checked once at launch, so the timer never starts when the cached ad was shown
            // above.
            if (!isCounting) {
                return@launch
            }
            delay(intervalTime.toLong())
            while (true) {
                if (isResumed) {
                    timeCounter += intervalTime
                    // Strictly greater: with a 15000 ms timeout the counter is 15000 after 15
                    // resumed ticks and 16000 after 16, so next() fires after about 16 seconds of
                    // resumed time.
                    if (timeCounter > timeOut) {
                        isCounting = false
                        next()
                    }
                }
                // The loop also stops once a load ends or the owner is destroyed, because those
                // paths set isCounting to false.
                if (!isCounting) {
                    break
                }
                delay(intervalTime.toLong())
            }
        }
    }

    fun loadInterSplash(
        adCallback: TAdCallback? = null,
        onLoaded: (InterstitialAd) -> Unit,
        onLoadFailure: () -> Unit
    ) {
        val adsConfig = AdsConfig
        val isEnable = adsConfig.splashAds?.isEnable == true
        val isUseAppOpen = adsConfig.splashAds?.isUseOpen == true
        val unitId = adsConfig.splashAds?.unitId
        val unitIdExtra = adsConfig.splashAds?.unitIdExtra
        // These early returns call neither onLoaded nor onLoadFailure.
        if (!isEnable) return
        if (isUseAppOpen) return
        if (mInterSplashAd != null || mInterSplashLoading) return
        // If only one id is set, that id is used; if both are set, the extra id is tried first; if
        // neither is set, the failure callback runs at once.
        if (unitIdExtra.isNullOrEmpty() && !unitId.isNullOrEmpty()) {
            loadInterSplashWithUnit(adCallback, onLoaded, unitId) {
                mInterSplashLoading = false
                onLoadFailure()
            }
            return
        }
        if (!unitIdExtra.isNullOrEmpty() && unitId.isNullOrEmpty()) {
            loadInterSplashWithUnit(adCallback, onLoaded, unitIdExtra) {
                mInterSplashLoading = false
                onLoadFailure()
            }
            return
        }
        if (!unitIdExtra.isNullOrEmpty() && !unitId.isNullOrEmpty()) {
            // Falls back to the main unit id when the extra one fails
            loadInterSplashWithUnit(adCallback, onLoaded, unitIdExtra) {
                loadInterSplashWithUnit(adCallback, onLoaded, unitId) {
                    mInterSplashLoading = false
                    onLoadFailure()
                }
            }
            return
        }
        onLoadFailure()
    }

    private fun loadInterSplashWithUnit(
        adCallback: TAdCallback? = null,
        onLoaded: (InterstitialAd) -> Unit,
        unitId: String,
        onFailure: () -> Unit
    ) {
        loadInter(
            unitId,
            {
                // First callback given to loadInter marks a load as in progress.
                mInterSplashLoading = true
            },
            { interstitialAd ->
                mInterSplashAd = interstitialAd
                mInterSplashLoading = false
                onLoaded(interstitialAd)
            },
            {
                onFailure()
            },
            adCallback
        )
    }

    fun showInterSplash(
        lifecycleOwner: LifecycleOwner,
        nextActionBeforeDismiss: Boolean = true,
        nextActionBeforeDismissDelayTime: Long = 0,
        callback: TAdCallback? = null,
        nextAction: () -> Unit
    ) {
        // Calls nextAction and returns without showing when there is no network.
        if (!AdsSDK.mApp.isNetworkAvailable()) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            callback?.onNetworkNotAvailable()
            nextAction()
            return
        }
        // Showing waits for ON_RESUME; an owner that is already resumed gets this event as soon as
        // the observer is added.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Removed right away so one call shows the ad at most once.
                lifecycleOwner.lifecycle.removeObserver(this)
                when (AdsSDK.isValidShowAds()) {
                    false -> nextAction()
                    true -> {
                        // Without a cached ad, control moves on without showing anything.
                        val adInstance = mInterSplashAd ?: run {
                            nextAction()
                            return
                        }
                        invokeShowInter(
                            adInstance,
                            callback,
                            nextActionBeforeDismiss,
                            nextActionBeforeDismissDelayTime,
                            {},
                            {},
                            nextAction
                        )
                    }
                }
            }
        })
    }

}

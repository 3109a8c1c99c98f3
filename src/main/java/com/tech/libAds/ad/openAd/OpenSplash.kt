/*
 * Shows an app-open ad during a splash screen and then runs the caller's next step exactly once,
 * whether the ad shows, fails to load, is disabled, has no network or times out. The object keeps
 * the loaded ad and a loading flag between calls. loadAndShow reuses a cached ad or starts
 * loadOpenSplash, and runs a coroutine timer alongside. loadOpenSplash fills the cache.
 * showOpenSplash waits for the owner to be resumed before it shows the ad.
 */
package com.tech.libAds.ad.openAd

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.appopen.AppOpenAd
import com.tech.libAds.AdsSDK
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.AdsConfig
import com.tech.libAds.utils.isNetworkAvailable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object OpenSplash {
    
    /**
     * Holds the ad from the last successful load; it is cleared once loadAndShow moves on.
     */
    internal var mOpenSplashAd: AppOpenAd? = null
    /**
     * Set true when a load starts and false when it ends. While it is set, loadAndShow starts no
     * new load.
     */
    private var mOpenSplashLoading = false
    
    fun loadAndShow(
        lifecycleOwner: LifecycleOwner,
        callback: TAdCallback? = null,
        onProgressUpdate: (Float) -> Unit = { },
        nextAction: () -> Unit
    ) {
        // Reports full progress before continuing, then resets the cache and flag so a later call
        // begins from scratch.
        val onNextAction: () -> Unit = {
            onProgressUpdate(1f)
            nextAction.invoke()
            mOpenSplashAd = null
            mOpenSplashLoading = false
        }
        
        // Track if nextAction is called to prevent calling it multiple times
        var isInvoked = false
        val callOnceAction: () -> Unit = {
            if (!isInvoked) {
                isInvoked = true
                onNextAction()
            }
        }
        
        if (!AdsSDK.mApp.isNetworkAvailable()) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            callback?.onNetworkNotAvailable()
            callOnceAction()
            return
        }
        // A missing splashAds config makes every flag false and the unit id null, so the ad is
        // skipped.
        val isEnableSplashAds = AdsConfig.splashAds?.isEnable == true
        val isUseOpen = AdsConfig.splashAds?.isUseOpen == true
        val splashOpenId = AdsConfig.splashAds?.unitId
        if (splashOpenId.isNullOrBlank() || !isUseOpen ||
            !isEnableSplashAds || !AdsSDK.isValidShowAds()
        ) {
            callOnceAction()
            return
        }
        var isCounting = true
        var isResumed = true
        var timeCounter = 0
        // The timeout is in milliseconds and defaults to 15000 when the config gives none.
        val timeOut = AdsConfig.splashAds?.timeout ?: 15000
        if (mOpenSplashAd != null) {
            isCounting = false
            showOpenSplash(lifecycleOwner, callback) {
                callOnceAction.invoke()
            }
        } else if (!mOpenSplashLoading) {
            loadOpenSplash(callback,
                onLoaded = {
                    isCounting = false
                    if (!isInvoked) {
                        showOpenSplash(lifecycleOwner, callback) {
                            callOnceAction.invoke()
                        }
                    }
                },
                onLoadFailure = {
                    isCounting = false
                    callOnceAction.invoke()
                }
            )
        }
        // Pausing freezes the timer and destroying stops it, so time spent in the background does
        // not count.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                isResumed = true
            }
            
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                isCounting = false
            }
            
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                isResumed = false
            }
        })
        // Counts only while resumed and gives up on the ad once the timeout is exceeded
        lifecycleOwner.lifecycleScope.launch {
            // This is checked once at launch, so a cached ad that is shown at once skips the
            // timer.
            if (!isCounting) {
                return@launch
            }
            delay(1000)
            while (true) {
                if (isResumed) {
                    timeCounter += 1000
                    // With the default 15000, the timer fires on the sixteenth resumed tick, when
                    // the counter reaches 16000.
                    if (timeCounter > timeOut) {
                        isCounting = false
                        callOnceAction.invoke()
                    }
                }
                if (!isCounting) {
                    break
                }
                delay(1000)
            }
        }
    }
    
    fun loadOpenSplash(
        callback: TAdCallback? = null,
        onLoaded: (AppOpenAd) -> Unit,
        onLoadFailure: () -> Unit
    ) {
        // The outer call with four arguments resolves to the shared loadOpen helper. On success
        // this clears the flag, caches the ad and reports it; failure handling is left to each
        // caller.
        fun loadOpen(adUnit: String, onFailure: () -> Unit) {
            loadOpen(adUnit, callback, {
                onFailure()
            }, {
                mOpenSplashLoading = false
                mOpenSplashAd = it
                onLoaded(it)
            })
        }
        
        if (!AdsSDK.mApp.isNetworkAvailable()) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            callback?.onNetworkNotAvailable()
            // Returns without calling onLoadFailure, so callers must handle the no-network case
            // themselves.
            return
        }
        val isEnableSplashAds = AdsConfig.splashAds?.isEnable == true
        val isUseOpen = AdsConfig.splashAds?.isUseOpen == true
        val splashOpenId = AdsConfig.splashAds?.unitId
        val extraId = AdsConfig.splashAds?.unitIdExtra
        if (!isEnableSplashAds || !isUseOpen) {
            return
        }
        // A cached ad or a load already in progress makes this call do nothing.
        if (mOpenSplashAd == null && !mOpenSplashLoading) {
            mOpenSplashLoading = true
            when {
                extraId.isNullOrEmpty() && !splashOpenId.isNullOrEmpty() -> {
                    loadOpen(splashOpenId) {
                        mOpenSplashLoading = false
                        onLoadFailure()
                    }
                }
                
                !extraId.isNullOrEmpty() && splashOpenId.isNullOrEmpty() -> {
                    loadOpen(extraId) {
                        mOpenSplashLoading = false
                        onLoadFailure()
                    }
                }
                
                // Try the extra unit first and fall back to the main unit
                !extraId.isNullOrEmpty() && !splashOpenId.isNullOrEmpty() -> {
                    // The loading flag stays set across the fallback and is cleared only after the
                    // main unit also fails.
                    loadOpen(extraId) {
                        loadOpen(splashOpenId) {
                            mOpenSplashLoading = false
                            onLoadFailure()
                        }
                    }
                }
                
                else -> {
                    onLoadFailure()
                }
            }
        }
    }
    
    fun showOpenSplash(
        lifecycleOwner: LifecycleOwner,
        callback: TAdCallback? = null,
        nextAction: () -> Unit
    ) {
        // A LifecycleRegistry replays onResume to a new observer if the owner is already resumed,
        // so the show happens at once in that case.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // The observer removes itself so the ad is shown at most once per call.
                lifecycleOwner.lifecycle.removeObserver(this)
                when {
                    // Ad eligibility is checked again at show time, because it may have changed
                    // while waiting.
                    !AdsSDK.isValidShowAds() -> nextAction()
                    // The same nextAction is passed to both callback parameters of showOpen, so
                    // either outcome continues the same way.
                    mOpenSplashAd != null -> showOpen(mOpenSplashAd!!, nextAction, nextAction, callback)
                    else -> nextAction()
                }
            }
        })
    }
}

/*
 * Routes splash ads to either an app-open or an interstitial implementation, depending on the
 * parsed ads config. Every entry point parses the config on demand. It then checks the network,
 * the enable flag and the unit id before delegating, and the isUseOpen flag picks OpenSplash or
 * InterSplash. The show and load-and-show paths call onNext whenever they return early, so the
 * caller's screen flow continues without an ad, while loadSplashAdOnly just returns.
 */
package com.tech.libAds.ad.splash

import androidx.appcompat.app.AppCompatActivity
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.inter.InterSplash
import com.tech.libAds.ad.openAd.OpenSplash
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.AdsConfig
import com.tech.libAds.utils.isNetworkAvailable

object SplashAds {

    /**
     * True only when splash ads are enabled, the unit id is non-null and not blank, and the chosen
     * implementation holds an ad. For example, isUseOpen true with OpenSplash.mOpenSplashAd null
     * gives false.
     */
    val isSplashAdsLoaded: Boolean
        get() {
            AdsConfig.ensureAdsParsed()
            val mData = AdsConfig.adsConfig
            return if (mData?.splashAds?.isEnable == true) {
                if (mData.splashAds?.unitId?.isNotBlank() == true) {
                    if (mData.splashAds?.isUseOpen == true) {
                        OpenSplash.mOpenSplashAd != null
                    }
                    else {
                        InterSplash.mInterSplashAd != null
                    }
                }
                else false
            } else false
        }

    fun loadSplashAdOnly(
        mAdCallback: TAdCallback? = null
    ) {
        AdsConfig.ensureAdsParsed()
        val mData = AdsConfig.adsConfig

        // With no network, both the SDK-wide callback and the caller's callback are told, and
        // nothing is loaded.
        if (!isNetworkAvailable(AdsSDK.mApp)) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            mAdCallback?.onNetworkNotAvailable()
            return
        }

        // A disabled or missing config returns quietly, with no callback.
        if (mData?.splashAds?.isEnable != true) return
        if (mData.splashAds?.unitId?.isBlank() == true) return

        if (mData.splashAds?.isUseOpen == true) {
            OpenSplash.loadOpenSplash(
                mAdCallback,
                {},
                {}
            )
        }
        else {
            InterSplash.loadInterSplash(
                mAdCallback,
                {},
                {}
            )
        }
    }

    fun showSplashIfExist(
        activity: AppCompatActivity,
        mAdCallback: TAdCallback? = null,
        onNext: () -> Unit
    ) {
        // Here the network is checked before the config is parsed, so an offline start skips
        // parsing entirely.
        if (!isNetworkAvailable(AdsSDK.mApp)) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            mAdCallback?.onNetworkNotAvailable()
            onNext.invoke()
            return
        }

        AdsConfig.ensureAdsParsed()
        val mData = AdsConfig.adsConfig

        if (mData?.splashAds?.isEnable != true) {
            onNext.invoke()
            return
        }
        if (mData.splashAds?.unitId?.isBlank() == true){
            onNext.invoke()
            return
        }

        if (mData.splashAds?.isUseOpen == true) {
            OpenSplash.showOpenSplash(
                activity,
                mAdCallback,
                onNext
            )
        }
        else {
            InterSplash.showInterSplash(
                activity,
                false,
                0,
                mAdCallback,
                onNext
            )
        }
    }

    /**
     * Unlike showSplashIfExist, this forwards onProgressUpdate (a no-op by default) to the chosen
     * implementation alongside onNext.
     */
    fun loadAndShowSplashAd(
        activity: AppCompatActivity,
        mAdCallback: TAdCallback? = null,
        onProgressUpdate: (Float) -> Unit = {},
        onNext: () -> Unit
    ) {
        AdsConfig.ensureAdsParsed()
        val mData = AdsConfig.adsConfig

        if (!isNetworkAvailable(AdsSDK.mApp)) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            mAdCallback?.onNetworkNotAvailable()
            onNext.invoke()
            return
        }
        // Same gate as showSplashIfExist: each failed check hands control to onNext, so the caller
        // proceeds without an ad.
        if (mData?.splashAds?.isEnable != true) {
            onNext.invoke()
            return
        }
        if (mData.splashAds?.unitId?.isBlank() == true) {
            onNext.invoke()
            return
        }

        if (mData.splashAds?.isUseOpen == true) {
            OpenSplash.loadAndShow(
                activity,
                mAdCallback,
                onProgressUpdate,
                onNext
            )
        }
        else {
            InterSplash.loadAndShow(
                activity,
                false,
                0,
                mAdCallback,
                onProgressUpdate,
                onNext
            )
        }
    }
}

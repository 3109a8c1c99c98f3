/*
 * Loads and shows interstitial ads through the Google Mobile Ads SDK. loadInter checks the network
 * and AdsSDK.isValidShowAds, lets AdsSDK.iProvideRequestBuilder adjust the request, loads the ad,
 * then passes it to onLoaded. invokeShowInter takes a loaded ad, attaches paid and full-screen
 * listeners, and shows it on AdsSDK.activityOnTop. Every event is reported twice, first to the
 * global AdsSDK.mAdCallback and then to the optional per-call TAdCallback, and most are also
 * logged as "dev_inter_ad" tracking events. The shared flag AdsSDK.fullAdsShowing is set when a
 * show starts and cleared on dismissal or show failure.
 */
package com.tech.libAds.ad.inter

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.tech.libAds.AdsSDK
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.enums.AdType
import com.tech.libAds.utils.Tracking
import com.tech.libAds.utils.delay
import com.tech.libAds.utils.getAdInfo
import com.tech.libAds.utils.getAdPaid
import com.tech.libAds.utils.getResponseInfoAd
import com.tech.libAds.utils.isNetworkAvailable

/**
 * On the no-network and no-activity paths, nextAction runs at once and the ad is not shown.
 * Otherwise nextActionBeforeDismiss decides the timing: when true it runs after delayNextAction,
 * and when false it runs from the dismiss or show-failure listener.
 */
fun invokeShowInter(
    interstitialAd: InterstitialAd,
    callback: TAdCallback? = null,
    nextActionBeforeDismiss: Boolean = true,
    delayNextAction: Long = 0,
    onDismiss: () -> Unit = {},
    onShowFailure: () -> Unit = {},
    nextAction: () -> Unit
) {
    // The network check comes before any listener is attached, so an offline call reports
    // onNetworkNotAvailable and lets the caller's flow continue without touching the ad.
    if (!isNetworkAvailable(AdsSDK.mApp)) {
        AdsSDK.mAdCallback.onNetworkNotAvailable()
        callback?.onNetworkNotAvailable()
        nextAction.invoke()
        return
    }
    // With no foreground activity there is nothing to show on, so the caller continues and no
    // callback is notified.
    val activityOnTop: Activity = AdsSDK.activityOnTop ?: run {
        nextAction.invoke()
        return
    }

    // getAdPaid builds one bundle from the value, the unit ID, the "Inter" label and the response
    // info, and that same bundle goes to both callbacks.
    interstitialAd.setOnPaidEventListener { adValue: AdValue ->
        val paidBundle = getAdPaid(
            adValue,
            interstitialAd.adUnitId,
            "Inter",
            interstitialAd.responseInfo
        )
        AdsSDK.mAdCallback.onPaidValueListener(paidBundle)
        callback?.onPaidValueListener(paidBundle)
    }

    // The callback is set before show() so that events fired during showing are caught.
    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdClicked() {
            // substringAfterLast("/") logs only the last path segment, so "a/b/789" becomes "789".
            // An ID with no slash is logged whole.
            Tracking.logEvent("dev_inter_ad") {
                param(
                    "ad_unit",
                    interstitialAd.adUnitId.substringAfterLast("/")
                )
                param("callback", "onAdClicked")
            }
            val adInfo =
                getAdInfo(interstitialAd.adUnitId, "Inter", interstitialAd.responseInfo)
            AdsSDK.mAdCallback.onAdClicked(
                interstitialAd.adUnitId,
                AdType.Inter,
                adInfo
            )
            callback?.onAdClicked(
                interstitialAd.adUnitId,
                AdType.Inter,
                adInfo
            )
        }

        override fun onAdDismissedFullScreenContent() {
            Tracking.logEvent("dev_inter_ad") {
                param(
                    "ad_unit",
                    interstitialAd.adUnitId.substringAfterLast("/")
                )
                param("callback", "onAdDismissedFullScreenContent")
            }
            // The flag is cleared before the callbacks run, so code they trigger already sees that
            // no full-screen ad is active.
            AdsSDK.fullAdsShowing = false
            AdsSDK.mAdCallback.onAdDismissedFullScreenContent(
                interstitialAd.adUnitId,
                AdType.Inter
            )
            callback?.onAdDismissedFullScreenContent(
                interstitialAd.adUnitId,
                AdType.Inter
            )
            onDismiss.invoke()
            // In deferred mode this is one of the two places nextAction runs, and it comes after
            // onDismiss.
            if (!nextActionBeforeDismiss) {
                nextAction.invoke()
            }

        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Tracking.logEvent("dev_inter_ad") {
                param(
                    "ad_unit",
                    interstitialAd.adUnitId.substringAfterLast("/")
                )
                param("callback", "onAdFailedToShowFullScreenContent")
            }
            // Show failure mirrors dismissal: the flag is cleared and, in deferred mode,
            // nextAction still runs, so the caller is never left waiting.
            AdsSDK.fullAdsShowing = false
            AdsSDK.mAdCallback.onAdFailedToShowFullScreenContent(
                interstitialAd.adUnitId,
                AdType.Inter,
                adError
            )
            callback?.onAdFailedToShowFullScreenContent(
                interstitialAd.adUnitId,
                AdType.Inter,
                adError
            )
            onShowFailure.invoke()
            if (!nextActionBeforeDismiss) {
                nextAction.invoke()
            }
        }

        override fun onAdImpression() {
            Tracking.logEvent("dev_inter_ad") {
                param(
                    "ad_unit",
                    interstitialAd.adUnitId.substringAfterLast("/")
                )
                param("callback", "onAdImpression")
            }
            // The flag was already set before show(). This sets it again when the impression is
            // recorded.
            AdsSDK.fullAdsShowing = true
            AdsSDK.mAdCallback.onAdImpression(
                interstitialAd.adUnitId,
                AdType.Inter
            )
            callback?.onAdImpression(
                interstitialAd.adUnitId,
                AdType.Inter
            )
        }

        override fun onAdShowedFullScreenContent() {
            Tracking.logEvent("dev_inter_ad") {
                param(
                    "ad_unit",
                    interstitialAd.adUnitId.substringAfterLast("/")
                )
                param("callback", "onAdShowedFullScreenContent")
            }
            AdsSDK.mAdCallback.onAdShowedFullScreenContent(
                interstitialAd.adUnitId,
                AdType.Inter
            )
            callback?.onAdShowedFullScreenContent(
                interstitialAd.adUnitId,
                AdType.Inter
            )
        }
    }

    // This is scheduled before show(), so in this mode nextAction can run while the ad is still on
    // screen. delayNextAction is narrowed to Int for the delay helper.
    if (nextActionBeforeDismiss) {
        delay(delayNextAction.toInt()) {
            nextAction.invoke()
        }
    }

    // The flag is raised before show() so other code sees an ad in progress even before
    // onAdImpression arrives.
    AdsSDK.fullAdsShowing = true
    Tracking.logEvent("dev_inter_ad") {
        param(
            "ad_unit",
            interstitialAd.adUnitId.substringAfterLast("/")
        )
        param("callback", "show")
    }
    // onAdCallToShow is reported after show() is requested, not after the ad appears.
    interstitialAd.show(activityOnTop)
    AdsSDK.mAdCallback.onAdCallToShow(
        interstitialAd.adUnitId,
        AdType.Inter
    )
    callback?.onAdCallToShow(
        interstitialAd.adUnitId,
        AdType.Inter
    )

}

/**
 * When offline, this returns after the network callbacks and calls neither onStartLoad nor
 * onLoadFailure. When ads are not allowed, it calls only onLoadFailure and notifies no callback.
 */
fun loadInter(
    adUnitId: String,
    onStartLoad: () -> Unit = {},
    onLoaded: (InterstitialAd) -> Unit,
    onLoadFailure: () -> Unit,
    callback: TAdCallback? = null
) {

    if (!isNetworkAvailable(AdsSDK.mApp)) {
        AdsSDK.mAdCallback.onNetworkNotAvailable()
        callback?.onNetworkNotAvailable()
        return
    }

    if (!AdsSDK.isValidShowAds()) {
        onLoadFailure.invoke()
        return
    }

    AdsSDK.mAdCallback.onLoadAd(adUnitId, AdType.Inter)
    callback?.onLoadAd(adUnitId, AdType.Inter)
    // The optional provider can modify the builder before build(). If no provider is set, a
    // default request is used.
    val adRequest = AdRequest.Builder().also {
        AdsSDK.iProvideRequestBuilder?.provideInterRequestAd(it)
    }
    // onStartLoad is called only after both checks pass, just before the SDK load.
    onStartLoad()
    Tracking.logEvent("dev_inter_ad") {
        param(
            "ad_unit",
            adUnitId.substringAfterLast("/")
        )
        param("callback", "loadAd")
    }
    InterstitialAd.load(
        AdsSDK.mApp,
        adUnitId,
        adRequest.build(),
        object : InterstitialAdLoadCallback() {
            // The order is global callback, per-call callback, then onLoadFailure.
            override fun onAdFailedToLoad(error: LoadAdError) {
                Tracking.logEvent("dev_inter_ad") {
                    param(
                        "ad_unit",
                        adUnitId.substringAfterLast("/")
                    )
                    param("callback", "onAdFailedToLoad")
                }
                AdsSDK.mAdCallback.onAdFailedToLoad(adUnitId, AdType.Inter, error)
                callback?.onAdFailedToLoad(adUnitId, AdType.Inter, error)
                onLoadFailure.invoke()
            }

            // The response info is converted separately for each callback, and onLoaded gets the
            // ad only after both have been notified.
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Tracking.logEvent("dev_inter_ad") {
                    param(
                        "ad_unit",
                        adUnitId.substringAfterLast("/")
                    )
                    param("callback", "onAdLoaded")
                }
                AdsSDK.mAdCallback.onAdLoaded(
                    adUnitId,
                    AdType.Inter,
                    getResponseInfoAd(interstitialAd.responseInfo)
                )
                callback?.onAdLoaded(
                    adUnitId,
                    AdType.Inter,
                    getResponseInfoAd(interstitialAd.responseInfo)
                )
                onLoaded.invoke(interstitialAd)
            }
        })
}

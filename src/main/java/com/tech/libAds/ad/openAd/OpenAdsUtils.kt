/*
 * Loads and shows AdMob app-open ads, reporting each stage to the global AdsSDK.mAdCallback, to an
 * optional per-call TAdCallback, and to a "dev_open_ad" tracking event. loadOpen checks the
 * network, builds a request that AdsSDK.iProvideRequestBuilder may adjust, and hands the loaded
 * AppOpenAd to the caller through onAdLoaded. showOpen takes that ad, attaches a
 * FullScreenContentCallback and shows it on AdsSDK.activityOnTop. The shared AdsSDK.fullAdsShowing
 * flag is set true when showing starts and is cleared when the ad is dismissed or fails to show.
 */
package com.tech.libAds.ad.openAd

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.tech.libAds.AdsSDK
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.enums.AdType
import com.tech.libAds.utils.Tracking
import com.tech.libAds.utils.getAdInfo
import com.tech.libAds.utils.getAdPaid
import com.tech.libAds.utils.getResponseInfoAd
import com.tech.libAds.utils.isNetworkAvailable

/**
 * With no network this calls onAdLoadFailure at once and returns. Otherwise the outcome arrives
 * later through the SDK's AppOpenAdLoadCallback, which calls either onAdLoaded or onAdLoadFailure.
 */
fun loadOpen(
    adUnitId: String,
    callback: TAdCallback? = null,
    onAdLoadFailure: () -> Unit = {},
    onAdLoaded: (AppOpenAd) -> Unit = {},
) {
    // When offline, the global and per-call callbacks get only onNetworkNotAvailable, not onLoadAd
    // or onAdFailedToLoad.
    if (!AdsSDK.mApp.isNetworkAvailable()) {
        AdsSDK.mAdCallback.onNetworkNotAvailable()
        callback?.onNetworkNotAvailable()
        onAdLoadFailure()
        return
    }

    AdsSDK.mAdCallback.onLoadAd(adUnitId, AdType.Open)
    callback?.onLoadAd(adUnitId, AdType.Open)

    val builder = AdRequest.Builder()
    // The provider runs before build(), so anything it adds to the builder goes into the request.
    // With no provider set, the request keeps its defaults.
    AdsSDK.iProvideRequestBuilder?.provideOpenRequestAd(builder)

    Tracking.logEvent("dev_open_ad") {
        // Only the part after the last slash is logged: a unit ID such as a/b/123 logs 123, and an
        // ID with no slash is logged whole.
        param("ad_unit", adUnitId.substringAfterLast("/"))
        param("callback", "loadAd")
    }

    AppOpenAd.load(
        AdsSDK.mApp,
        adUnitId,
        builder.build(),
        object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                Tracking.logEvent("dev_open_ad") {
                    param("ad_unit", adUnitId.substringAfterLast("/"))
                    param("callback", "onAdLoaded")
                }
                super.onAdLoaded(appOpenAd)
                // Both callbacks receive the same summary, made by getResponseInfoAd from the ad's
                // responseInfo.
                AdsSDK.mAdCallback.onAdLoaded(adUnitId, AdType.Open, appOpenAd.responseInfo.getResponseInfoAd())
                callback?.onAdLoaded(adUnitId, AdType.Open, appOpenAd.responseInfo.getResponseInfoAd())
                onAdLoaded(appOpenAd)
                // The paid listener is attached after the caller's onAdLoaded has returned. Each
                // paid event builds one bundle with getAdPaid, and that bundle goes to both the
                // global and the per-call callbacks.
                appOpenAd.setOnPaidEventListener { adValue ->
                    val bundle = getAdPaid(
                        adValue,
                        adUnitId,
                        "Open",
                        appOpenAd.responseInfo
                    )
                    AdsSDK.mAdCallback.onPaidValueListener(
                        bundle
                    )
                    callback?.onPaidValueListener(
                        bundle
                    )
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Tracking.logEvent("dev_open_ad") {
                    param("ad_unit", adUnitId.substringAfterLast("/"))
                    param("callback", "onAdFailedToLoad")
                }
                AdsSDK.mAdCallback.onAdFailedToLoad(adUnitId, AdType.Open, loadAdError)
                callback?.onAdFailedToLoad(adUnitId, AdType.Open, loadAdError)
                onAdLoadFailure()
            }
        },
    )
}

/**
 * The ad should come from loadOpen. onDismiss and onFailure are called only from the full-screen
 * callbacks set up below.
 */
fun showOpen(
    appOpenAd: AppOpenAd,
    onDismiss: () -> Unit = {},
    onFailure: () -> Unit = {},
    callback: TAdCallback? = null,
) {
    // When offline this returns without calling onFailure or onDismiss. Only onNetworkNotAvailable
    // is reported.
    if (!AdsSDK.mApp.isNetworkAvailable()) {
        AdsSDK.mAdCallback.onNetworkNotAvailable()
        callback?.onNetworkNotAvailable()
        return
    }
    // If no activity is on top, nothing is shown and no tracking or callback fires.
    AdsSDK.activityOnTop?.let { act ->
        Tracking.logEvent("dev_open_ad") {
            param("ad_unit", appOpenAd.adUnitId.substringAfterLast("/"))
            param("callback", "showOpen")
        }
        appOpenAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Tracking.logEvent("dev_open_ad") {
                    param("ad_unit", appOpenAd.adUnitId.substringAfterLast("/"))
                    param("callback", "onAdDismissedFullScreenContent")
                }
                // Clearing the flag here, or in the failed-show case, ends the showing state that
                // was set before show().
                AdsSDK.fullAdsShowing = false
                AdsSDK.mAdCallback.onAdDismissedFullScreenContent(appOpenAd.adUnitId, AdType.Open)
                callback?.onAdDismissedFullScreenContent(appOpenAd.adUnitId, AdType.Open)
                onDismiss()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Tracking.logEvent("dev_open_ad") {
                    param("ad_unit", appOpenAd.adUnitId.substringAfterLast("/"))
                    param("callback", "onAdFailedToShowFullScreenContent")
                }
                AdsSDK.fullAdsShowing = false
                AdsSDK.mAdCallback.onAdFailedToShowFullScreenContent(appOpenAd.adUnitId, AdType.Open, adError)
                callback?.onAdFailedToShowFullScreenContent(appOpenAd.adUnitId, AdType.Open, adError)
                onFailure()
                runCatching {
                    Throwable(adError.message)
                }
            }

            override fun onAdImpression() {
                Tracking.logEvent("dev_open_ad") {
                    param("ad_unit", appOpenAd.adUnitId.substringAfterLast("/"))
                    param("callback", "onAdImpression")
                }
                // This repeats the assignment made before show(). Dismissal or a failed show
                // clears the flag.
                AdsSDK.fullAdsShowing = true
                AdsSDK.mAdCallback.onAdImpression(appOpenAd.adUnitId, AdType.Open)
                callback?.onAdImpression(appOpenAd.adUnitId, AdType.Open)
            }

            override fun onAdShowedFullScreenContent() {
                Tracking.logEvent("dev_open_ad") {
                    param("ad_unit", appOpenAd.adUnitId.substringAfterLast("/"))
                    param("callback", "onAdShowedFullScreenContent")
                }
                AdsSDK.mAdCallback.onAdShowedFullScreenContent(appOpenAd.adUnitId, AdType.Open)
                callback?.onAdShowedFullScreenContent(appOpenAd.adUnitId, AdType.Open)
            }

            override fun onAdClicked() {
                Tracking.logEvent("dev_open_ad") {
                    param("ad_unit", appOpenAd.adUnitId.substringAfterLast("/"))
                    param("callback", "onAdClicked")
                }
                // getAdInfo builds the click bundle from the unit ID and responseInfo, and both
                // callbacks receive it.
                val bundle = getAdInfo(appOpenAd.adUnitId, "Open", appOpenAd.responseInfo)
                AdsSDK.mAdCallback.onAdClicked(
                    appOpenAd.adUnitId,
                    AdType.Open,
                    bundle
                )
                callback?.onAdClicked(appOpenAd.adUnitId, AdType.Open, bundle)
            }
        }
        // The flag is set before show(), so it is already true while the SDK opens the ad.
        // onAdCallToShow is reported after show() returns, not when the ad becomes visible.
        AdsSDK.fullAdsShowing = true
        appOpenAd.show(act)
        AdsSDK.mAdCallback.onAdCallToShow(appOpenAd.adUnitId, AdType.Open)
        callback?.onAdCallToShow(appOpenAd.adUnitId, AdType.Open)
    }
}

/*
 * Declares listener hooks for ad events, each with an empty default body, so an implementer
 * overrides only the events it cares about.
 */
package com.tech.libAds.callback

import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.tech.libAds.config.data.enums.AdType

interface TAdCallback {
    /**
     * SplashAds invokes this on both the SDK-wide callback and the caller's callback when the
     * device is offline.
     */
    fun onNetworkNotAvailable() {}

    fun onPaidValueListener(bundle: Bundle) {}

    fun onAdClosed(adUnit: String, adType: AdType) {}

    fun onAdClicked(adUnit: String, adType: AdType, bundle: Bundle) {}

    fun onAdImpression(adUnit: String, adType: AdType) {}

    fun onAdLoaded(adUnit: String, adType: AdType, bundle: Bundle) {}

    fun onAdOpened(adUnit: String, adType: AdType) {}
    fun onAdSwipeGestureClicked(adUnit: String, adType: AdType) {}

    fun onLoadAd(adUnit: String, adType: AdType) {}

    /**
     * Carries the Google Mobile Ads LoadAdError for the failed unit and ad type.
     */
    fun onAdFailedToLoad(adUnit: String, adType: AdType, error: LoadAdError) {}
    fun onAdDismissedFullScreenContent(adUnit: String, adType: AdType) {}
    fun onAdFailedToShowFullScreenContent(adUnit: String, adType: AdType, adError: AdError) {}
    fun onAdShowedFullScreenContent(adUnit: String, adType: AdType) {}
    fun onAdCallToShow(adUnit: String, adType: AdType) {}
}

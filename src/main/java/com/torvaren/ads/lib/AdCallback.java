/*
 * Base listener whose every method is an empty default, so a subclass overrides only the ad events
 * it needs, from load and show results to clicks, closing, splash readiness and delivery of a
 * loaded native or interstitial ad.
 */
package com.torvaren.ads.lib;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdCallback {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdFailedToShow(AdError adError) {
    }

    public void onAdClosedByUser() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdSplashReady() {

    }

    public void onUnifiedNativeAdLoaded(NativeAd nativeAd) {

    }

    public void onInterstitialLoad(InterstitialAd interstitialAd) {

    }
}

// Stand-in for AppLovin SDK `com.applovin.mediation.nativeAds.MaxNativeAdView`: AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.mediation.nativeAds;

public final class MaxNativeAdView {
    public static void b(MaxNativeAd ad, android.view.View view) {}
    public static void c(MaxNativeAdView view) {}
}

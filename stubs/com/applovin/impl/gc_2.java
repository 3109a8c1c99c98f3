// Stand-in for AppLovin SDK internal `com.applovin.impl.gc_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class gc_2 {
    public static void N(com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener listener, com.applovin.impl.sdk.nativeAd.AppLovinNativeAd ad) {}
    public static void E(com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener listener, com.applovin.impl.sdk.AppLovinError error) {}
    public static void K(com.applovin.sdk.AppLovinAdVideoPlaybackListener listener, com.applovin.sdk.AppLovinAd ad) {}
    public static void n(com.applovin.sdk.AppLovinAdClickListener listener, com.applovin.sdk.AppLovinAd ad) {}
    public static void t(qb_2 listener, String value) {}
    public static void p(com.applovin.sdk.AppLovinPostbackListener listener, String url) {}
    public static void x(boolean flag, com.applovin.mediation.nativeAds.MaxNativeAdListener listener, com.applovin.mediation.MaxAd ad) {}
    public static void k(boolean flag, com.applovin.mediation.nativeAds.MaxNativeAdListener listener, com.applovin.mediation.MaxAd ad) {}
    public static void o(boolean flag, com.applovin.mediation.MaxAdRequestListener listener, String adUnitId) {}
    public static void h(boolean flag, com.applovin.mediation.MaxAdRevenueListener listener, com.applovin.mediation.MaxAd ad) {}
}

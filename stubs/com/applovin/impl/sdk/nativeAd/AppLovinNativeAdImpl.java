// Stand-in for AppLovin SDK internal `com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl.sdk.nativeAd;

public final class AppLovinNativeAdImpl implements AppLovinNativeAd {
    public static Object x(com.applovin.impl.tl ad) { return null; }
    public static Object y(Object handler, com.applovin.impl.tl ad) { return null; }
    public static void b(AppLovinNativeAdImpl ad) {}
}

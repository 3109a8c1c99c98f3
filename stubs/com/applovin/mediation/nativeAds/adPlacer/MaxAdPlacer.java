// Stand-in for AppLovin SDK `com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer`: AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.mediation.nativeAds.adPlacer;

public final class MaxAdPlacer {
    public static void a(MaxAdPlacer owner, int position) {}
    public static void c(MaxAdPlacer owner) {}
}

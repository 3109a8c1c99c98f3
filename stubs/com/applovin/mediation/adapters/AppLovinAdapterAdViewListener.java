// Stand-in for AppLovin SDK `com.applovin.mediation.adapters.AppLovinAdapterAdViewListener`: AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.mediation.adapters;

public final class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener owner, com.applovin.sdk.AppLovinAd ad) {}
}

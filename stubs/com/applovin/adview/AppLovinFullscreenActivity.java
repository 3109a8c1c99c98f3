// Stand-in for AppLovin SDK `com.applovin.adview.AppLovinFullscreenActivity`: AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.adview;

public final class AppLovinFullscreenActivity {
    public static void b(AppLovinFullscreenActivity owner, long value) {}
}

// Stand-in for AppLovin SDK internal `com.applovin.impl.adview.a_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl.adview;

public final class a_2 {
    public static void s(a_2 owner, int value) {}
    public static void o(a_2 owner, com.applovin.sdk.AppLovinAd ad) {}
    public static void a(a_2 owner, android.view.MotionEvent event) {}
    public static void u(a_2 owner, android.webkit.WebView view) {}
    public static Object q(a_2 owner) { return null; }
}

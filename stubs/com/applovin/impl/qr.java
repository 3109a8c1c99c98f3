// Stand-in for AppLovin SDK internal `com.applovin.impl.qr` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class qr {
    public static void e(qr owner, String value) {}
    public static void c(qr owner, android.webkit.WebView view) {}
}

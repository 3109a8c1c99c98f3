// Stand-in for AppLovin SDK internal `com.applovin.impl.mg` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class mg {
    public static void f(mg owner, android.webkit.WebView view) {}
    public static void e(mg owner, String value) {}
}

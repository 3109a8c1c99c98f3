// Stand-in for AppLovin SDK internal `com.applovin.impl.tb_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class tb_2 {
    public static void a(tb_2 owner, android.content.Context context) {}
    public static void e(tb_2 owner, com.applovin.sdk.AppLovinAd ad) {}
    public static void c(tb_2 owner, int value) {}
}

// Stand-in for AppLovin SDK internal `com.applovin.impl.sdk.AppLovinAdServiceImpl` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl.sdk;

public final class AppLovinAdServiceImpl {
    public static void c(AppLovinAdServiceImpl owner, com.applovin.impl.p9_2 value) {}
}

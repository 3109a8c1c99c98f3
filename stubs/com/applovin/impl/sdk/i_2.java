// Stand-in for AppLovin SDK internal `com.applovin.impl.sdk.i_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl.sdk;

public final class i_2 {
    public static void d(i_2 owner, android.app.Activity activity) {}
    public static void a(i_2 owner, String value) {}
}

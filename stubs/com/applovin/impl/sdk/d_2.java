// Stand-in for AppLovin SDK internal `com.applovin.impl.sdk.d_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl.sdk;

public final class d_2 {
    public static void a(d_2 owner) {}
}

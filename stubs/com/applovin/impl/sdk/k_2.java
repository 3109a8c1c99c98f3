// Stand-in for AppLovin SDK internal `com.applovin.impl.sdk.k_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl.sdk;

public final class k_2 {
    public static void a(k_2 owner, com.applovin.sdk.AppLovinBidTokenCollectionListener listener) {}
    public static void b(k_2 owner) {}
}

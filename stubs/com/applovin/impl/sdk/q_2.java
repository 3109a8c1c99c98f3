// Stand-in for AppLovin SDK internal `com.applovin.impl.sdk.q_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl.sdk;

public final class q_2 {
    public static void e(q_2 owner, java.util.List<?> list) {}
    public static void c(q_2 owner, String value) {}
    public static void a(q_2 owner, android.adservices.topics.GetTopicsRequest request) {}
}

// Stand-in for AppLovin SDK internal `com.applovin.impl.sdk.f_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl.sdk;

public final class f_2 {
    public static void b(a_2 owner, int value) {}
    public static final class a_2 {}
}

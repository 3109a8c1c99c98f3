// Stand-in for AppLovin SDK internal `com.applovin.impl.c0_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class c0_2 {
    public static void d(c0_2 owner, java.util.List<?> list, com.applovin.impl.sdk.j_2 sdk, lb_2 first, dc_2 second) {}
}

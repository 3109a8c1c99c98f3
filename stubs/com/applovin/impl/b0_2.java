// Stand-in for AppLovin SDK internal `com.applovin.impl.b0_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class b0_2 {
    public static void a(b0_2 owner, com.applovin.impl.sdk.j_2 sdk, z_2 unit, lb_2 first, dc_2 second) {}
}

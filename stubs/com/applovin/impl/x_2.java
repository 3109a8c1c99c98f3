// Stand-in for AppLovin SDK internal `com.applovin.impl.x_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class x_2 extends dc_2 {
    public static void b(dc_2 owner, z_2 unit, a0_2 info, com.applovin.impl.sdk.j_2 sdk, com.applovin.mediation.MaxDebuggerAdUnitDetailActivity activity) {}
    public static void c(x_2 owner, com.applovin.impl.sdk.j_2 sdk, z_2 unit, a0_2 info, lb_2 first, dc_2 second) {}
}

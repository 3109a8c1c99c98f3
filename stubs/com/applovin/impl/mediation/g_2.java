// Stand-in for AppLovin SDK internal `com.applovin.impl.mediation.g_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl.mediation;

public final class g_2 {
    public static void s(g_2 owner, Runnable task) {}
}

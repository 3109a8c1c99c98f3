// Stand-in for AppLovin SDK internal `com.applovin.impl.x1_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class x1_2 {
    public static void a(x1_2 owner, boolean flag, Runnable task) {}
}

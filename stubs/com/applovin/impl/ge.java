// Stand-in for AppLovin SDK internal `com.applovin.impl.ge` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class ge {
    public static Object u(tl ad) { return null; }
    public static Object y(tl ad) { return null; }
    public static Object w(ge owner, tl ad) { return null; }
}

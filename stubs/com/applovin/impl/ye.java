// Stand-in for AppLovin SDK internal `com.applovin.impl.ye` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class ye {
    public static Object b(Long value) { return value; }
    public static Object c(Long first, Long second) { return second; }
}

// Stand-in for AppLovin SDK internal `com.applovin.impl.sdk.ad.b_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl.sdk.ad;

public final class b_2 {
    public static Object C(com.applovin.impl.tl ad) { return null; }
    public static Object y(com.applovin.impl.tl ad) { return null; }
    public static Object O(com.applovin.impl.tl ad) { return null; }
    public static Object I(com.applovin.impl.tl ad) { return null; }
    public static Object G(com.applovin.impl.tl ad) { return null; }
    public static Object x(com.applovin.impl.tl ad) { return null; }
    public static Object N(com.applovin.impl.tl ad) { return null; }
    public static Object P(com.applovin.impl.tl ad) { return null; }
    public static Object R(com.applovin.impl.tl ad) { return null; }
    public static Object B(com.applovin.impl.tl ad) { return null; }
    public static Object V(Object handler, com.applovin.impl.tl ad) { return null; }
}

// Stand-in for AppLovin SDK internal `com.applovin.impl.bi` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class bi {
    public static final class b_2 { public static zh b(o8 source) { return new zh(); } }
}

// Stand-in for AppLovin SDK internal `com.applovin.impl.jk` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class jk {
    public static final class b_2 { public static int b(b_2 left, b_2 right) { return 0; } }
}

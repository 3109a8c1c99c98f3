// Stand-in for AppLovin SDK internal `com.applovin.impl.wq` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class wq {
    public static final class a_2 { public static void i(a_2 owner, xq value) {} public static void a(a_2 owner, Exception error) {} public static void h(a_2 owner, String value) {} }
}

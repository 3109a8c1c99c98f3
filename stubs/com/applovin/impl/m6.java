// Stand-in for AppLovin SDK internal `com.applovin.impl.m6` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class m6 {
    public static int d(Integer left, Integer right) { return 0; }
    public static int c(Integer left, Integer right) { return 0; }
    public static final class d_2 implements o2_2 { public static com.applovin.impl.o2_2 d(android.os.Bundle bundle) { return new d_2(); } }
    public static final class f_2 implements o2_2 { public static com.applovin.impl.o2_2 b(android.os.Bundle bundle) { return new f_2(); } }
}

// Stand-in for AppLovin SDK internal `com.applovin.impl.qh` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class qh {
    public static final class b_2 implements o2_2 { public static com.applovin.impl.o2_2 b(android.os.Bundle bundle) { return new b_2(); } }
    public static final class f_2 implements o2_2 { public static com.applovin.impl.o2_2 b(android.os.Bundle bundle) { return new f_2(); } }
}

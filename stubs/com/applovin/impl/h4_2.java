// Stand-in for AppLovin SDK internal `com.applovin.impl.h4_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class h4_2 {
    public static void e(h4_2 owner, android.app.Activity activity) {}
    public static void d(h4_2 owner, b_2 event) {}
    public static final class b_2 {}
    public interface c_2 { void a(b_2 event); }
}

// Stand-in for AppLovin SDK internal `com.applovin.impl.p9_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class p9_2 {
    public static void a(p9_2 owner, String value) {}
    public static void b(p9_2 owner, android.view.View view) {}
    public static void h(p9_2 owner, android.view.View view) {}
}

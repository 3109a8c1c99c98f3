// Stand-in for AppLovin SDK internal `com.applovin.impl.j2_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class j2_2 {
    public static void j(j2_2 owner, android.view.View view) {}
    public static void k(j2_2 owner) {}
    public static void i(j2_2 owner) {}
    public interface c_2 { void a(android.view.View view); }
}

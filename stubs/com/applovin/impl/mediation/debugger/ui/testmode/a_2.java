// Stand-in for AppLovin SDK internal `com.applovin.impl.mediation.debugger.ui.testmode.a_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl.mediation.debugger.ui.testmode;

public final class a_2 {
    public static void a(a_2 owner, android.view.View view) {}
    public static void b(a_2 owner, android.view.View view) {}
    public static void c(a_2 owner, android.view.View view) {}
    public static void d(a_2 owner, android.view.View view) {}
}

// Stand-in for AppLovin SDK internal `com.applovin.impl.y4_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class y4_2 {
    public static void d(y4_2 owner) {}
    public static void g(y4_2 owner) {}
    public static void h(y4_2 owner) {}
    public static void a(y4_2 owner, android.view.View view) {}
    public static void f(y4_2 owner, android.view.View view, android.widget.FrameLayout layout) {}
}

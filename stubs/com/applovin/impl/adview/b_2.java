// Stand-in for AppLovin SDK internal `com.applovin.impl.adview.b_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl.adview;

public final class b_2 {
    public static boolean c(android.view.View view, android.view.MotionEvent event) { return false; }
}

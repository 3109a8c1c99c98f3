// Stand-in for a Vungle (Liftoff Monetize) SDK internal banner (shrunk name; not served): it never loads, so its steps do nothing.
package com.vungle.ads;

import android.view.View;

public class b_2 {
    public static void d(b_2 ad, View adView) {}
    public static final class b {
        public static void c(b_2 ad, Object failure) {}
    }
}

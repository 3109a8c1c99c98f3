// Stand-in for a Vungle (Liftoff Monetize) SDK internal native ad (shrunk name; not served): it never loads, so an impression step does nothing.
package com.vungle.ads;

import android.view.View;

public class c_2 {
    public static void a(c_2 ad, View adView) {}
}

// Stand-in for an InMobi SDK internal view click handler (shrunk name; not served): no ad is shown, so a click does nothing.
package com.inmobi.media;

import android.view.View;

public class N7 {
    public static void a(N7 target, m7_2 value, View view) {}

    public static void a(java.lang.ref.WeakReference<?> target) {}

    public static void b(java.lang.ref.WeakReference<?> target) {}
}

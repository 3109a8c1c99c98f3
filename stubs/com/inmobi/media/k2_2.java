// Stand-in for an InMobi SDK internal view click handler (shrunk name; not served): no ad is shown, so a click does nothing.
package com.inmobi.media;

import android.view.View;

public class k2_2 {
    public static void a(k2_2 target, View view) {}
}

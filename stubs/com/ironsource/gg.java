// Stand-in for an IronSource SDK internal view click handler (shrunk name; not served): no ad is shown, so a click does nothing.
package com.ironsource;

import android.view.View;

public class gg {
    public static void b(gg target, b_2 value, View view) {}
    public static class b_2 {}
}

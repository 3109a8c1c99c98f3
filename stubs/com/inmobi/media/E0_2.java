// Stand-in for an InMobi SDK internal (shrunk name; not served): its deferred steps do nothing here.
package com.inmobi.media;

import android.content.Context;
import org.json.JSONObject;

public class E0_2 {
    public static void a(Context context, E0_2 target) {}
    public static void a(E0_2 target, JSONObject payload) {}
    public static void a(E0_2 target, Xb_2 value) {}
}

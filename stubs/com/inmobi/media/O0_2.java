// Stand-in for an InMobi SDK internal crash reporter (shrunk name; not served): an app exit record is dropped.
package com.inmobi.media;

import android.app.ApplicationExitInfo;

public class O0_2 {
    public static void a(O0_2 target, ApplicationExitInfo info) {}

    public static void a(O0_2 target) {}
}

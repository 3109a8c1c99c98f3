// Stand-in for an InMobi SDK internal (shrunk name; not served): the SDK is not set up here, so its task has nothing to run.
package com.inmobi.media;

import kotlin.jvm.functions.Function0;

public class P_2 {
    public static void b(d_2 target) {}

    public static void a(Function0 target) {}
}

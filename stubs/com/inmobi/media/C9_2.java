// Stand-in for an InMobi SDK internal screenshot callback (shrunk name; not served): no ad view is
// copied, so a pixel copy result is dropped.
package com.inmobi.media;

import kotlin.jvm.internal.Ref;

public class C9_2 {
    public static void a(Ref.BooleanRef finished, C9_2 callback, int copyResult) {}
}

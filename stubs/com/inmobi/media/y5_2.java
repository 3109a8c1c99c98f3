// Stand-in for an InMobi SDK internal ad unit callback holder (shrunk name; not served): no ad is
// loaded, so its posted callback steps do nothing.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class y5_2 {
    public static void x(y5_2 target) {}

    public static void z(y5_2 target) {}

    public static void A(y5_2 target) {}

    public static void y(y5_2 target, AdMetaInfo info) {}

    public static void B(y5_2 target, AdMetaInfo info) {}
}

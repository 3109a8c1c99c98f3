// Stand-in for an InMobi SDK internal task (shrunk name; not served): no ad is shown, so its
// posted steps do nothing.
package com.inmobi.media;

public class ya_2 {
    public static void a(ya_2 target) {}

    public static void b(ya_2 target) {}
}

// Stand-in for an InMobi SDK internal media event source (shrunk name; not served): no ad media
// plays, so its posted event steps do nothing.
package com.inmobi.media;

public class y1_2 {
    public static void c(y1_2 target) {}

    public static void d(y1_2 target) {}

    public static void e(y1_2 target) {}

    public static void f(y1_2 target) {}

    public static void g(y1_2 target) {}
}

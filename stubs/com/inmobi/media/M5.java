// Stand-in for an InMobi SDK internal (shrunk name; not served): its deferred step does nothing here.
package com.inmobi.media;

public class M5 {
    public static void a(M5 target, R1_2 value) {}

    public static void a(M5 target) {}

    public static void b(M5 target) {}

    public static void c(M5 target) {}
}

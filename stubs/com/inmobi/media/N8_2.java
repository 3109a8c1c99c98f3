// Stand-in for an InMobi SDK internal (shrunk name; not served): its deferred step does nothing here.
package com.inmobi.media;

public class N8_2 {
    public static void a(b8_2 target, e8_2 value) {}
}

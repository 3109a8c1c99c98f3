// Stand-in for an InMobi SDK internal (shrunk name; not served): its deferred step does nothing here.
package com.inmobi.media;

public class Ca_2 {
    public static void a(Ca_2 target) {}
}

// Stand-in for an InMobi SDK internal (shrunk name; not served): its deferred step does nothing here.
package com.inmobi.media;

public class H5_2 {
    public static void a(H5_2 target, m8 value) {}
}

// Stand-in for an InMobi SDK internal (shrunk name; not served): its deferred step does nothing here.
package com.inmobi.media;

public class Ic_2 {
    public static void a(Ic_2 target) {}
}

// Stand-in for an InMobi SDK internal (shrunk name; not served): its deferred step does nothing here.
package com.inmobi.media;

public class A7_2 {
    public static void a(Object owner, A7_2 target) {}
}

// Stand-in for an InMobi SDK internal (shrunk name; not served): the SDK is not set up here, so its task has nothing to run.
package com.inmobi.media;

public class b_2 {
    public static void b(b_2 target) {}
}

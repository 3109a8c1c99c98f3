// Stand-in for an InMobi SDK internal (shrunk name; not served): the SDK is not set up here, so its task has nothing to run.
package com.inmobi.media;

public class cd {
    public static void a(dd target) {}
}

// Stand-in for an InMobi SDK internal (shrunk name; not served): the SDK is not set up here, so its task has nothing to run.
package com.inmobi.media;

import android.net.Network;

public class S2_2 {
    public static void b(Network network) {}
}

// Stand-in for the InMobi SDK's audio ad (not served): it never loads, so its deferred steps have nothing to do.
package com.inmobi.ads;

public class InMobiAudio {
    public static void a(InMobiAudio audio) {}
}

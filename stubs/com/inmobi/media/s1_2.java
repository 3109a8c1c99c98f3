// Stand-in for an InMobi SDK internal (shrunk name; not served): a holder with no state here.
package com.inmobi.media;

public class s1_2 {
    public static void a(s1_2 target) {}
}

// Stand-in for an InMobi SDK internal (shrunk name; not served): the state change it gets is dropped.
package com.inmobi.media;

public class D1_2 {
    public static void x(D1_2 target, int value) {}
}

// Stand-in for an InMobi SDK internal (shrunk name; not served): the state change it gets is dropped.
package com.inmobi.media;

public class w5 {
    public static void a(w5 target, int value) {}
}

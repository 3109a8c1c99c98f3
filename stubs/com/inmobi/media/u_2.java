// Stand-in for an InMobi SDK internal (shrunk name; not served): the state change it gets is dropped.
package com.inmobi.media;

public class u_2 {
    public static void b(int value, s1_2 target) {}
}

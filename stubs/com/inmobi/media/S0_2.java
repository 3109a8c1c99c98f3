// Stand-in for an InMobi SDK internal (shrunk name; not served): a task result it gets is dropped.
package com.inmobi.media;

public class S0_2 {
    public static void a(R0_2 target, Object result) {}
}

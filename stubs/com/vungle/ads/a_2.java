// Stand-in for a Vungle (Liftoff Monetize) SDK internal ad (shrunk name; not served): it never loads, so its deferred steps do nothing.
package com.vungle.ads;

public class a_2 {
    public static void a(a_2 ad, Object failure) {}
    public static void b(a_2 ad) {}
}

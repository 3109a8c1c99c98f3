// Stand-in for AppLovin SDK internal `com.applovin.impl.r0_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class r0_2 {
    public static void f(s0_2.a_2 owner, Object payload, long amount, s0_2 result) {}
    public static void K(s0_2.a_2 owner, int position, qh.f_2 item, qh.f_2 other, s0_2 result) {}
    public static void D(s0_2.a_2 owner, po cursor, to object, s0_2 result) {}
    public static void X(s0_2 value, b9_2 eventArgs) {}
}

// Stand-in for AppLovin SDK internal `com.applovin.impl.vb_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class vb_2 {
    public interface a_2 { Object a(); }
    public interface b_2 { void a(Object value); }
    public static final class d_2 { public static Object c(a_2 source) { return null; } }
}

// Stand-in for an IronSource SDK web controller (shrunk name; not served): no ad page is loaded, so the messages it gets are dropped.
package com.ironsource.sdk.controller;

import com.ironsource.zf;

public class v_2 {
    public static void i(v_2 target, String message) {}
    public static kotlin.Unit l(v_2 target, zf value) { return kotlin.Unit.INSTANCE; }
    public static class r_2 {
        public static void a(r_2 target, String message) {}
    }
}

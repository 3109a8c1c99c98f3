// Stand-in for an IronSource SDK internal (shrunk name; not served): the message it gets is dropped.
package com.ironsource;

public class zj {
    public static void h(zj target, String value) {}
}

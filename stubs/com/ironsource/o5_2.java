// Stand-in for an IronSource SDK internal (shrunk name; not served): it makes no adapter factory.
package com.ironsource;

public class o5_2 {
    public static e6_2 b(o5_2 target, boolean container) { return null; }
}

// Stand-in for an IronSource SDK internal adapter factory (shrunk name; not served): it makes no adapter.
package com.ironsource;

public class e6_2 {
    public static x_2 k(e6_2 target, y_2 instanceId) { return null; }
}

// Stand-in for an IronSource SDK internal adapter factory (shrunk name; not served): it makes no adapter.
package com.ironsource;

public class xl {
    public static x_2 k(xl target, y_2 instanceId) { return null; }
}

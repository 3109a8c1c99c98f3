// Stand-in for an IronSource SDK internal (shrunk name; not served): it makes no adapter factory.
package com.ironsource;

public class jh {
    public static rc_2 b(jh target, boolean mediatedNetworkProxy) { return null; }
}

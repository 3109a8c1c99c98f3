// Stand-in for an IronSource SDK internal callback (shrunk name; not served).
package com.ironsource;

public interface sc_2 {
    rc_2 a(boolean mediatedNetworkProxy);
}

// Stand-in for an IronSource SDK internal callback (shrunk name; not served).
package com.ironsource;

public interface a0_2 {
    e6_2 a_6(boolean container);
}

// Stand-in for an IronSource SDK internal callback (shrunk name; not served).
package com.ironsource;

public interface g6_2 {
    x_2 a(y_2 instanceId);
}

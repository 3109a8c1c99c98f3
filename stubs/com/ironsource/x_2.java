// Stand-in for an IronSource SDK internal network adapter (shrunk name; not served): no state here.
package com.ironsource;

public class x_2 {
}

// Stand-in for an IronSource SDK internal instance id (shrunk name; not served): no state here.
package com.ironsource;

public class y_2 {
}

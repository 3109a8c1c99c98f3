// Stand-in for an IronSource SDK internal value (shrunk name; not served): no state here.
package com.ironsource;

public class zf {
}

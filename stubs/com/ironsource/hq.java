// Stand-in for an IronSource SDK internal (shrunk name; not served): a type its tasks are handed, with no state here.
package com.ironsource;

public class hq {
}

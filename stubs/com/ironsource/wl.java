// Stand-in for an IronSource SDK internal (shrunk name; not served): the SDK is not set up here, so its task has nothing to run.
package com.ironsource;

public class wl {
    public static void P(wl target) {}
}

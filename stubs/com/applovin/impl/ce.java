// Stand-in for AppLovin SDK internal `com.applovin.impl.ce` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class ce {
    public static final class a_2 { public static void d(a_2 owner, ce source, nc_2 request, ud data, java.io.IOException error, boolean flag) {} }
}

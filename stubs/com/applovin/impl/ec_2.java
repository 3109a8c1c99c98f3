// Stand-in for AppLovin SDK internal `com.applovin.impl.ec_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class ec_2 {
    public interface a_2 { void a(lb_2 first, dc_2 second); }
}

// Stand-in for AppLovin SDK internal `com.applovin.impl.i2_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class i2_2 {
    public interface d_2 { long a(long value); }
}

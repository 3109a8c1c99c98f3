// Stand-in for AppLovin SDK internal `com.applovin.impl.s0_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class s0_2 {
    public interface a_2 {}
}

// Stand-in for AppLovin SDK internal `com.applovin.impl.nh` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class nh implements o2_2 {
    public nh(android.os.Bundle bundle) {}
}

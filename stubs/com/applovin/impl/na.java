// Stand-in for AppLovin SDK internal `com.applovin.impl.na` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class na implements o2_2 {
    public static com.applovin.impl.o2_2 d(android.os.Bundle bundle) { return new na(); }
}

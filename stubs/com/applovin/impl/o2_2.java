// Stand-in for AppLovin SDK internal `com.applovin.impl.o2_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public interface o2_2 {
    interface a_2 { o2_2 a(android.os.Bundle bundle); }
}

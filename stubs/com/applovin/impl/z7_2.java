// Stand-in for AppLovin SDK internal `com.applovin.impl.z7_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public interface z7_2 {
    interface c_2 { z7_2 a(java.util.UUID uuid); }
}

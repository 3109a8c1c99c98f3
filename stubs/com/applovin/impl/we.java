// Stand-in for AppLovin SDK internal `com.applovin.impl.we` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class we {
    public interface a_2 { Object a_6(Object value); }
}

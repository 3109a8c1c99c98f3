// Stand-in for AppLovin SDK internal `com.applovin.impl.hc_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class hc_2 {
    public interface a_2 { void a(Object result); }
    public interface b_2 { void a(Object value, b9_2 eventArgs); }
}

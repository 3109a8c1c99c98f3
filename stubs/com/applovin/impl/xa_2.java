// Stand-in for AppLovin SDK internal `com.applovin.impl.xa_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class xa_2 {
    public static boolean c(int first, int second, int third, int fourth, int fifth) { return false; }
    public interface a_2 { boolean a(int first, int second, int third, int fourth, int fifth); }
}

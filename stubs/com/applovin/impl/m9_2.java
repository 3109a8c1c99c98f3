// Stand-in for AppLovin SDK internal `com.applovin.impl.m9_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class m9_2 implements z7_2 {
    public static z7_2 d(java.util.UUID uuid) { return new m9_2(); }
}

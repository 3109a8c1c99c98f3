// Stand-in for AppLovin SDK internal `com.applovin.impl.vq` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class vq {
    public static void a(vq owner, android.view.Display display) {}
    public static final class b_2 { public interface a_2 { void a(android.view.Display display); } }
}

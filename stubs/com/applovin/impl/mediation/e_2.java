// Stand-in for AppLovin SDK internal `com.applovin.impl.mediation.e_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl.mediation;

public final class e_2 {
    public static void b(com.applovin.impl.fi adapter, com.applovin.mediation.adapter.MaxAdapter.InitializationStatus status, String message) {}
}

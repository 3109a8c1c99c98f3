// Stand-in for AppLovin SDK internal `com.applovin.impl.mediation.MediationServiceImpl` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl.mediation;

public final class MediationServiceImpl {
    public static void h(MediationServiceImpl owner, com.applovin.impl.ge ad, com.applovin.impl.mediation.ads.a_2.a_3 listener, String value) {}
    public static void a(MediationServiceImpl owner, g_2 request, com.applovin.impl.fi adapter, String value) {}
    public static final class d_2 { public static void a(d_2 owner, com.applovin.mediation.MaxAd ad) {} }
}

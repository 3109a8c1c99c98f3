// Stand-in for AppLovin SDK internal `com.applovin.impl.t9_2` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl;

public final class t9_2 {
    public static void W(t9_2 owner, android.app.Activity activity, com.applovin.impl.sdk.j_2 sdk, android.view.View view) {}
}

// Stand-in for AppLovin SDK internal `com.applovin.impl.sdk.n` (under the shrunk name its callers use): AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.impl.sdk;

public final class n {
    public void a(String tag, String message) { android.util.Log.e(tag, message); }
}

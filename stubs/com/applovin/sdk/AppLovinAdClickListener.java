// Stand-in for AppLovin SDK `com.applovin.sdk.AppLovinAdClickListener`: AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
}

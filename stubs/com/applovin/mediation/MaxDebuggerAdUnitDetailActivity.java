// Stand-in for AppLovin SDK `com.applovin.mediation.MaxDebuggerAdUnitDetailActivity`: AppLovin is not served.
// Only the members the app's dispatchers call; it serves no ad and does no work.
package com.applovin.mediation;

public final class MaxDebuggerAdUnitDetailActivity {
}

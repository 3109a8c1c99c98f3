// Stand-in for the AppLovin adapter of Google Mobile Ads mediation (not served): only its class
// names the network extras of a request.
package com.applovin.mediation;

public final class ApplovinAdapter {
}

// Stand-in for the Unity Ads bidding signals (not served): no state here.
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}

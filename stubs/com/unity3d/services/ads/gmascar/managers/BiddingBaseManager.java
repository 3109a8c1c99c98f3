// Stand-in for the Unity Ads bidding manager (not served): no signals are sent, so its steps do nothing.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {
    public static void a(BiddingBaseManager target, BiddingSignals signals) {}
    public static void b(BiddingBaseManager target, String token) {}
}

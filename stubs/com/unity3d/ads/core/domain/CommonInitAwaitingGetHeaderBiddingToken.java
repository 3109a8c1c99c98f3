// Stand-in for a Unity Ads internal (not served): header bidding tokens; it makes none, so its deferred steps do nothing.
package com.unity3d.ads.core.domain;

public class CommonInitAwaitingGetHeaderBiddingToken {
    public static void a(CommonInitAwaitingGetHeaderBiddingToken target, String token) {}
    public static void b(CommonInitAwaitingGetHeaderBiddingToken target) {}
}

// Stand-in for the Unity Ads SDK entry (not served): only the show completion states its callers name.
package com.unity3d.ads;

public final class UnityAds {
    private UnityAds() {}
    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }
}

// Stand-in for the Unity Ads initialization listener (not served).
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
}

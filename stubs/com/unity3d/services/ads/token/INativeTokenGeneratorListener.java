// Stand-in for the Unity Ads native token listener (not served).
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}

// Stand-in for a Unity Ads show operation (not served): no ad is shown, so its steps do nothing.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public static void b(ShowOperationState target, String placementId) {}
    public static void d(ShowOperationState target, UnityAds.UnityAdsShowCompletionState state) {}
}

// Stand-in for the Unity Ads SCAR banner container (not served): it never loads, so its deferred step does nothing.
package com.unity3d.services.banners.view;

public class ScarBannerContainer {
    public static void a(ScarBannerContainer target) {}
}

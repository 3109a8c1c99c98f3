// Stand-in for the Unity Ads banner view (not served): it never loads, so its deferred step does nothing.
package com.unity3d.services.banners;

public class BannerView {
    public static void a(BannerView target) {}
}

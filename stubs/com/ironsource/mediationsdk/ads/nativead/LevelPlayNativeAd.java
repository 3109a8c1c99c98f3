// Stand-in for the IronSource LevelPlay native ad (not served): it never loads; the failure it gets is dropped.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    public static void e(LevelPlayNativeAd ad, IronSourceError error) {}

    public static void c(LevelPlayNativeAd ad) {}
}

package com.torvaren.ads.lib.manager;

import android.app.Activity;

import com.tech.libAds.AdsSDK;

/**
 * The screen that full-screen ads of the library are shown over.
 */
public final class ActivityManager {
    private ActivityManager() {
    }

    /** The activity on top that is not finishing, or null when there is none. */
    public static Activity getTopActivity() {
        return AdsSDK.INSTANCE.isAdsInitialized() ? AdsSDK.getActivityOnTop() : null;
    }
}

package com.torvaren.ads.lib.callback;

/**
 * Called when the flow behind an ad goes on, whether or not the ad showed.
 */
public interface ActionAdsListener {
    void onNextActivity();
}

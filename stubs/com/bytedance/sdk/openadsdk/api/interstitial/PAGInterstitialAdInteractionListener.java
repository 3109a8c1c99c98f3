// Stand-in for Pangle (not served): an interstitial ad's listener.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdInteractionListener extends com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener {
}

// Stand-in for Pangle (not served): a rewarded ad's listener.
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdInteractionListener extends com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener {
    void onUserEarnedReward(PAGRewardItem item);
    void onUserEarnedRewardFail(int code, String message);
}

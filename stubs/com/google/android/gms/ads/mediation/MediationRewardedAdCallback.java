// Stand-in for Google Mobile Ads mediation (not served): the events a mediated rewarded ad reports.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onUserEarnedReward();
    void onUserEarnedReward(RewardItem item);
}

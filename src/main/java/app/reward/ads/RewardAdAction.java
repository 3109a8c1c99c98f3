/*
 * Adds reward-ad parameters to a Firebase `ParametersBuilder` passed in as the function argument.
 * The mode chooses the helper: 0 uses `RewardAds.putAdParams`, 1 to 4 use the first to fourth
 * `RewardAdCallbacks` helpers, and any other mode uses the fifth. Whatever the helper returns is
 * returned unchanged.
 */
package app.reward.ads;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.ParametersBuilder;
import com.tech.libAds.ad.reward.RewardAds;
import com.tech.libAds.ad.reward.RewardAdCallbacks;

import kotlin.jvm.functions.Function1;

public final class RewardAdAction implements Function1 {
    public final int mode;
    public final RewardedAd ad;

    public RewardAdAction(RewardedAd rewardedAd, int mode) {
        this.mode = mode;
        this.ad = rewardedAd;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument must be a `ParametersBuilder`, or the cast throws.
                return RewardAds.putAdParams(this.ad, (ParametersBuilder) obj);
            case 1:
                return RewardAdCallbacks.putFirstAdParams(this.ad, (ParametersBuilder) obj);
            case 2:
                return RewardAdCallbacks.putSecondAdParams(this.ad, (ParametersBuilder) obj);
            case 3:
                return RewardAdCallbacks.putThirdAdParams(this.ad, (ParametersBuilder) obj);
            case 4:
                return RewardAdCallbacks.putFourthAdParams(this.ad, (ParametersBuilder) obj);
            default:
                return RewardAdCallbacks.putFifthAdParams(this.ad, (ParametersBuilder) obj);
        }
    }
}

// Stand-in for Unity Ads' scar rewarded ad (shrunk name; not served): only the listener (c) it reports an earned reward to.
package da;

public class e_2 {
    public RewardListener c;

    public interface RewardListener {
        void onUserEarnedReward();
    }
}

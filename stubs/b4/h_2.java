// Stand-in for the Pangle mediation adapter's reward item (shrunk name; not served): amount and type from Pangle's reward.
package b4;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;

public class h_2 implements com.google.android.gms.ads.rewarded.RewardItem {
    private final PAGRewardItem item;
    public h_2(Object item, int kind) { this.item = (PAGRewardItem) item; }
    @Override public int getAmount() { return item == null ? 0 : item.getRewardAmount(); }
    @Override public String getType() { return item == null ? "" : item.getRewardName(); }
}

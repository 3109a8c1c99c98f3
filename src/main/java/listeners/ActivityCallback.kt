package listeners

import android.view.View
import com.lorleza.learnpiano.playmusic.instrument.rewardapplied.RewardAppliedActivity
import com.tech.libPurchase.PurchaseSDK

/**
 * Clicks of the reward-applied screen: 0 buys the won product, 1 skips and closes the screen as
 * back does, 2 opens the privacy policy and 3 the terms of service.
 */
class ActivityCallback(private val activity: RewardAppliedActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // With the product missing from the store list nothing is bought.
            0 -> PurchaseSDK.purchase(activity, RewardAppliedActivity.findSkuDetails(activity.promotionItem.productIap))
            1 -> activity.handleBackPressed()
            2 -> activity.openUrlInBrowser("https://policy.example/privacy")
            else -> activity.openUrlInBrowser("https://policy.example/terms")
        }
    }
}

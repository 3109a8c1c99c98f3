/*
 * Runs when the purchase library reports a bought product; skuDetails may be null and is never
 * read, so every product takes the same path.
 */
package listeners

import android.content.Intent
import com.android.billingclient.api.ProductDetails as ProductDetail
import com.android.billingclient.api.Purchase
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity
import com.lorleza.learnpiano.playmusic.instrument.rewardapplied.RewardAppliedActivity
import com.tech.libAds.AdsSDK
import com.tech.libPurchase.PurchaseListener

/** A purchase made from the reward-applied screen marks premium and restarts HomeActivity. */
class PlayPianoSubscreen(private val activity: RewardAppliedActivity) : PurchaseListener {

    override fun onProductPurchased(skuDetails: ProductDetail?, purchase: Purchase) {
        AdsSDK.setPremiumApp(true)
        val intent = Intent(activity, HomeActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK removes every screen in the task, so Back from the new home
            // screen cannot return to the reward screen.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        activity.startActivity(intent)
        activity.finish()
    }
}

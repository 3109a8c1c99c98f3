/*
 * Handles billing results for the Christmas payment screen by passing each callback to the default
 * PurchaseListener behaviour first. A completed purchase marks the app as premium through AdsSDK,
 * updates the stored subscription flag through the activity's purchase manager, then restarts at
 * the home screen. Errors and cancellations add nothing beyond the default behaviour.
 */
package app.premium

import android.content.Intent
import com.android.billingclient.api.ProductDetails as ProductDetail
import app.prefs.AppPrefs
import com.android.billingclient.api.Purchase
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentChristmasActivity
import com.tech.libAds.AdsSDK
import com.tech.libPurchase.PurchaseListener

class PaymentChristmasPurchaseListener(private val activity: PaymentChristmasActivity) : PurchaseListener {

    override fun displayErrorMessage(errorMsg: String) {
        super.displayErrorMessage(errorMsg)
    }

    override fun onProductPurchased(productDetail: ProductDetail?, purchase: Purchase) {
        super.onProductPurchased(productDetail, purchase)

        // The premium flag is set before navigating, so the home screen opens with it already
        // applied.
        AdsSDK.setPremiumApp(true)
        (activity.lazyPurchaseManager.value as AppPrefs).setSubscriptionActive(false)

        val intent =
            Intent(activity, HomeActivity::class.java).apply {
                // NEW_TASK with CLEAR_TASK drops every existing activity in the task, so back from
                // home cannot return to the payment screen.
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }

        activity.startActivity(intent)
        // Finishing here also closes this activity explicitly, in addition to the task clear.
        activity.finish()
    }

    override fun onUserCancelBilling() {
        super.onUserCancelBilling()
    }
}

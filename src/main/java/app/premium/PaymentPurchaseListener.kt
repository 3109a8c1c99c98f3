/*
 * Finishes a purchase on the main payment screen. It marks the app as premium, updates the stored
 * subscription flag, records a free trial start when the subscription offer begins free, and logs
 * a success event. The event carries a price taken from the offer that matches the activity's
 * selected PurchaseType. It then restarts at the home screen. Errors and cancellations are
 * ignored.
 */
package app.premium

import android.content.Intent
import app.prefs.AppPrefs
import com.android.billingclient.api.ProductDetails as ProductDetail
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentActivity
import com.tech.libAds.AdsSDK
import com.tech.libAds.utils.Tracking
import com.tech.libPurchase.PurchaseListener
import app.analytics.AnalyticsTracker
import tracking.TrialState
import tracking.TrialStore

class PaymentPurchaseListener(private val activity: PaymentActivity) : PurchaseListener {

    /**
     * Errors are swallowed without calling super, so the default error display never runs for this
     * screen.
     */
    override fun displayErrorMessage(errorMsg: String) {

    }

    override fun onProductPurchased(productDetail: ProductDetail?, purchase: Purchase) {
        super.onProductPurchased(productDetail, purchase)

        AdsSDK.setPremiumApp(true)
        AppPrefs.getInstance(activity).setSubscriptionActive(false)

        // Trial detection only looks at subscription products and only at their first offer.
        if (productDetail != null && productDetail.productType == BillingClient.ProductType.SUBS) {
            val offer = productDetail.subscriptionOfferDetails?.firstOrNull()
            val phases = offer?.pricingPhases?.pricingPhaseList
            val first = phases?.firstOrNull()

            // A free first pricing phase followed by a paid one marks a trial
            val isTrialOffer = first?.priceAmountMicros == 0L && (phases?.size ?: 0) > 1
            // Example: phases of 0 micros then 4,990,000 micros count as a trial, while a single
            // 0-micros phase does not.
            if (isTrialOffer) {
                // Each trial start time is keyed by productId, so a repeat purchase of the same
                // product replaces the earlier time.
                TrialStore.trials[productDetail.productId] = TrialState(System.currentTimeMillis())
                // The whole trial map is saved again as JSON; any serialization or storage
                // exception is discarded so navigation still happens.
                runCatching {
                    val json = TrialStore.gson.toJson(TrialStore.trials)
                    TrialStore.mmkv.encode(TrialStore.storageKey, json)
                }
                Tracking.logEvent("start_trial")
            }
        }

        // The branch follows the selected productType, not productDetail's type, so the price comes from
        // whichever offer matches the selection.
        val (priceAmount, currencyCode) = when (activity.productType) {
            // Weekly reads the subscription offer's first pricing phase.
            PurchaseType.WEEKLY -> {
                val first = productDetail?.subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases?.pricingPhaseList?.firstOrNull()

                // Example: a first phase of 0 with a second phase of 4,990,000 in USD reports
                // 4,990,000 and USD.
                var value = first?.priceAmountMicros
                var currency: String? = first?.priceCurrencyCode

                // A free first phase has no price, so use the following one
                if (value == null || value == 0L) {
                    val fallback = productDetail?.subscriptionOfferDetails?.firstOrNull()
                        ?.pricingPhases?.pricingPhaseList?.getOrNull(1)

                    value = fallback?.priceAmountMicros
                    currency = fallback?.priceCurrencyCode
                }
                // When both phases are missing, the event reports 0 and an empty currency rather
                // than null.
                Pair(value ?: 0L, currency ?: "")
            }

            // Remove-ad and lifetime read the one-time offer, so a subscription product would
            // report 0 here.
            PurchaseType.REMOVE_AD -> {
                val offer = productDetail?.oneTimePurchaseOfferDetails
                val value = offer?.priceAmountMicros ?: 0L
                val currency = offer?.priceCurrencyCode ?: ""
                Pair(value, currency)
            }

            PurchaseType.LIFETIME -> {
                val offer = productDetail?.oneTimePurchaseOfferDetails
                val value = offer?.priceAmountMicros ?: 0L
                val currency = offer?.priceCurrencyCode ?: ""
                Pair(value, currency)
            }
        }

        // The value parameter stays in micros, exactly as billing supplied it.
        AnalyticsTracker.track("iap_purchase_success") {
            param("source_screen_purchase", activity.sourceScreen.value)
            param("iap_position_purchase", activity.iapPosition.value)
            param("product_id_purchase", productDetail?.productId ?: "")
            param("product_name_purchase", activity.productName())
            param("value", priceAmount)
            param("currency", currencyCode)
        }

        val intent = Intent(activity, HomeActivity::class.java).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        }
        activity.startActivity(intent)
        activity.finish()
    }

    /**
     * Cancellation leaves the user on the payment screen with no event logged.
     */
    override fun onUserCancelBilling() {
    }
}

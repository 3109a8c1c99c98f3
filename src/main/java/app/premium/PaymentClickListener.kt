/*
 * Routes every click on the premium screen through one listener whose integer action picks the
 * behaviour. Plan buttons store a PurchaseType on the activity and refresh the plan UI. The
 * continue button buys whichever type was stored last and logs analytics. Policy and terms open
 * web pages, and any other action code behaves as back.
 */
package app.premium

import app.analytics.AnalyticsLogger
import android.view.View
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentActivity
import com.tech.libAds.utils.Tracking
import com.tech.libPurchase.PurchaseSDK
import app.analytics.AnalyticsTracker

/**
 * Each clickable view gets its own instance with a fixed action, so the view itself is never
 * inspected and v may be null.
 */
class PaymentClickListener(
    private val activity: PaymentActivity,
    private val action: Int
) : View.OnClickListener {

    /**
     * Callers pass these raw integers; any value outside 0 to 5, such as 6, lands in the else
     * branch.
     */
    companion object {
        private const val ACTION_POLICY = 0
        private const val ACTION_TERMS = 1
        private const val ACTION_SELECT_LIFETIME = 2
        private const val ACTION_SELECT_WEEKLY = 3
        private const val ACTION_SELECT_REMOVE_AD = 4
        private const val ACTION_CONTINUE = 5
    }

    override fun onClick(v: View?) {
        when (action) {
            // All three plan branches write productType first, so updatePlanSelection and a later
            // continue both read the new choice.
            ACTION_SELECT_LIFETIME -> {
                activity.productType = PurchaseType.LIFETIME
                AnalyticsLogger.logScreenEvent("SCREEN_PREMIUM_CLICK_BTN_PRICE")
                activity.updatePlanSelection(activity.productType)
            }
            ACTION_SELECT_WEEKLY -> {
                activity.productType = PurchaseType.WEEKLY
                AnalyticsLogger.logScreenEvent("SCREEN_PREMIUM_CLICK_BTN_PRICE")
                activity.updatePlanSelection(activity.productType)
            }
            ACTION_SELECT_REMOVE_AD -> {
                activity.productType = PurchaseType.REMOVE_AD
                AnalyticsLogger.logScreenEvent("SCREEN_PREMIUM_CLICK_BTN_PRICE")
                activity.updatePlanSelection(activity.productType)
            }

            // Continue relies on productType set by an earlier plan click or by the activity's
            // default.
            ACTION_CONTINUE -> {
                AnalyticsLogger.logScreenEvent("SCREEN_PREMIUM_CLICK_BTN_CONTINUE")

                // The lookup can return null; the productId parameter then falls back to an empty
                // string.
                val product = PaymentActivity.findProductDetails(activity.productType)

                // The billing flow is launched before any event is logged, so logging cannot delay
                // or block the purchase.
                PurchaseSDK.purchase(activity, product)


                if (activity.productType == PurchaseType.LIFETIME){
                    AnalyticsLogger.logIapEvent("on_iap_button_continue_with_lifetime")
                }else{
                    AnalyticsLogger.logIapEvent("on_iap_button_continue_with_subs")
                }

                // The activity is copied to a local so the tracking builder lambda reads its
                // values through one fixed reference.
                val activityContext = activity
                AnalyticsTracker.track("iap_click") {
                    param("source_screen_click", activityContext.sourceScreen.value)
                    param("iap_position_click", activityContext.iapPosition.value)
                    param("product_id_click", product?.productId ?: "")
                    param("product_name_click", activityContext.productName())
                }
                // A second set of events goes to Tracking, with one name per plan type.
                when (activity.productType) {
                    PurchaseType.LIFETIME -> Tracking.logEvent("screen_IAP_click_continue_with_lifetime")
                    PurchaseType.REMOVE_AD -> Tracking.logEvent("screen_IAP_click_continue_with_remove_ad")
                    PurchaseType.WEEKLY -> Tracking.logEvent("screen_IAP_click_continue_with_week")
                }

            }

            ACTION_POLICY -> {
                activity.openUrlInBrowser("https://policy.example/privacy")
            }
            ACTION_TERMS -> {
                activity.openUrlInBrowser(
                    "https://policy.example/terms"
                )
            }

            // Every other action acts as the back button
            else -> {
                AnalyticsLogger.logScreenEvent("SCREEN_PREMIUM_CLICK_BTN_BACK")
                activity.onBackPressed()
            }
        }
    }
}

package premium

import android.view.View
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentNewYearActivity
import com.tech.libPurchase.PurchaseSDK

/**
 * Clicks of the NewYear payment screen: 0 closes it as back does, 1 buys the selected product,
 * 2 opens the terms of service and 3 the privacy policy.
 */
class PaymentNewYearClickListener(
    private val activity: PaymentNewYearActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.onBackPressed()
            // With no product selected (none loaded from the store) nothing is bought.
            1 -> PurchaseSDK.purchase(activity, activity.lastSku)
            2 -> activity.openUrl("https://policy.example/terms")
            else -> activity.openUrl("https://policy.example/privacy")
        }
    }
}

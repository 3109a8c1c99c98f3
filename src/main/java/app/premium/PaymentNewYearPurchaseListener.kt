/*
 * Handles billing results for the New Year payment screen by calling the default listener
 * behaviour first. A purchase updates the stored subscription flag and, when product details are
 * present, records the product in the activity's list and in lastSku.
 */
package app.premium

import com.android.billingclient.api.ProductDetails as ProductDetail
import app.prefs.AppPrefs
import com.android.billingclient.api.Purchase
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentNewYearActivity
import com.tech.libPurchase.PurchaseListener

class PaymentNewYearPurchaseListener(private val activity: PaymentNewYearActivity) : PurchaseListener {

    override fun displayErrorMessage(errorMsg: String) {
        super.displayErrorMessage(errorMsg)
    }

    override fun onProductPurchased(productDetail: ProductDetail?, purchase: Purchase) {
        super.onProductPurchased(productDetail, purchase)
        (activity.lazyPurchaseManager.value as AppPrefs).setSubscriptionActive(false)
        // With null productDetail, nothing is added and lastSku keeps its previous value.
        productDetail?.let {
            // The new entry is marked selected, but entries already in the list are left as they
            // are.
            activity.items.add(SubscriptionSelectionItem(it, true))
            activity.lastSku = productDetail
        }
    }

    override fun onUserCancelBilling() {
        super.onUserCancelBilling()
    }
}

/*
 * Callback for billing outcomes; every method has an empty default body, so implementers override
 * only the events they need.
 */
package com.tech.libPurchase

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

interface PurchaseListener {
    fun onProductPurchased(skuDetails: ProductDetails?, purchase: Purchase) {}
    fun displayErrorMessage(errorMsg: String) {}
    fun onUserCancelBilling() {}
}

/*
 * Offers a landscape subclass of PaymentActivity whose companion builds and fires the launch
 * intent. The intent carries the tracking screen, the in-app position and the purchase type name
 * as extras.
 */
package com.lorleza.learnpiano.playmusic.instrument.payment

import android.app.Activity
import android.content.Intent
import app.premium.PurchaseType

class PaymentLandActivity : PaymentActivity() {

    companion object {
        const val DEFAULT_VARIANT = 0

        /** The same as PaymentActivity.navigateFrom, for the landscape payment screen. */
        fun navigateTo(activity: Activity, adsPlacementID: String, appPlacement: String, purchaseType: PurchaseType, callbackType: (Intent) -> Any?) {
            // The product type is stored as the enum's name string, so the reader has to turn it
            // back into PurchaseType by name.
            val intent = Intent(activity, PaymentLandActivity::class.java)
                .putExtra("KEY_TRACKING_SOURCE_SCREEN", adsPlacementID)
                .putExtra("KEY_TRACKING_IAP_POSITION", appPlacement)
                .putExtra("KEY_PRODUCT_TYPE", purchaseType.name)
            // Lets the caller add more extras before the launch; the callback's return value is
            // ignored.
            callbackType(intent)
            activity.startActivity(intent)
        }
    }
}

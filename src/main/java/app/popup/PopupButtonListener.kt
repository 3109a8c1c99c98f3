/*
 * Handles the two buttons of the remove-ads popup. Click type 0 only closes it. Any other type
 * logs a continue event, opens the remove-ads purchase screen and then closes the popup. The
 * purchase screen is picked by the host activity's orientation. Both screens get the same
 * placements and purchase type and differ only in the callback dispatcher code, 16 or 17.
 */
package app.popup

import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.action.AdCallbackDispatcher
import app.premium.PurchaseType
import placement.AdPlacement
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentActivity
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentLandActivity
import com.tech.libAds.utils.Tracking

class PopupButtonListener(val _dialog: RemoveAdsDialogFragment, val clkType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clkType) {
            0 -> {
                // Hủy
                _dialog.dismiss()
            }
            else -> {
                // Tiếp tục
                Tracking.logEvent("popup_remove_ad_click_continue")
                // When the dialog has no host wrapper nothing is opened, but the popup is still
                // dismissed below.
                _dialog.hostWrapper?.let { host ->
                    val activity = host.activity as AppCompatActivity
                    // Portrait opens the portrait payment screen; landscape and any other
                    // orientation value open the landscape one.
                    if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        PaymentActivity.navigateFrom(
                            activity = activity,
                            callbackParam = AdCallbackDispatcher(16),
                            adsPlacementId = AdPlacement.banner,
                            appPlacement = AdPlacement.popupremove,
                            purchaseType = PurchaseType.REMOVE_AD
                        )
                    } else {
                        PaymentLandActivity.navigateTo(
                            activity = activity,
                            adsPlacementID = AdPlacement.banner,
                            appPlacement = AdPlacement.popupremove,
                            purchaseType = PurchaseType.REMOVE_AD,
                            callbackType = AdCallbackDispatcher(17)
                        )
                    }
                }

                // Runs whether or not a purchase screen was opened.
                _dialog.dismiss()
            }
        }
    }
}

package app.navigation

import android.app.Activity
import android.content.Intent
import app.core.Action
import app.selvafen.dialog.EntryPoint
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentActivity
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentLandActivity
import com.lorleza.learnpiano.playmusic.instrument.selvafen.SelvaFenActivity

/**
 * The menu's after-rating action (modes 8 and 9: the rate dialog opened from the menu's two rate
 * items runs nothing more once the user has rated), and the openers of the payment and lucky wheel
 * screens.
 */
class Navigator(val mode: Int) : Action {

    override fun run() {
    }

    companion object {
        /**
         * Opens the payment screen; the source screen and the IAP position go into the extras
         * that the payment screen's purchase tracking reads.
         */
        @JvmStatic
        fun openPayment(activity: Activity, sourceScreen: String, iapPosition: String) {
            activity.startActivity(
                Intent(activity, PaymentActivity::class.java)
                    .putExtra("KEY_TRACKING_SOURCE_SCREEN", sourceScreen)
                    .putExtra("KEY_TRACKING_IAP_POSITION", iapPosition)
            )
        }

        /** The same for the landscape payment screen. */
        @JvmStatic
        fun openPaymentLand(activity: Activity, sourceScreen: String, iapPosition: String) {
            activity.startActivity(
                Intent(activity, PaymentLandActivity::class.java)
                    .putExtra("KEY_TRACKING_SOURCE_SCREEN", sourceScreen)
                    .putExtra("KEY_TRACKING_IAP_POSITION", iapPosition)
            )
        }

        /** Opens the lucky wheel screen with the place it was opened from ("FROM_USE_CASE"). */
        @JvmStatic
        fun openSelvaFen(activity: Activity, entryPoint: EntryPoint) {
            activity.startActivity(
                Intent(activity, SelvaFenActivity::class.java).putExtra("FROM_USE_CASE", entryPoint)
            )
        }
    }
}

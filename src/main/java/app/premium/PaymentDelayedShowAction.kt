/*
 * Hides the purchase button for two seconds, then shows it again and wires it to
 * PaymentClickListener action 6, which behaves as back.
 */
package app.premium

import android.view.View
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentActivity
import kotlinx.coroutines.delay

internal suspend fun PaymentActivity.showPaymentButtonAfterDelay() {

    binding.btnPurchase.visibility = View.GONE
    // This is a suspend delay, so the caller's coroutine scope decides whether the reveal still
    // runs.
    delay(2000)
    binding.btnPurchase.visibility = View.VISIBLE
    // Action 6 falls through to the back behaviour
    binding.btnPurchase.setOnClickListener(PaymentClickListener(this, 6))

}

package halloween

import android.content.Intent
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity

/**
 * The Halloween offer taken (mode 23, from the piano): the payment screen opens.
 */
class HalloweenDialogCallback(private val activity: PlayPianoActivity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, PaymentActivity::class.java))
    }
}

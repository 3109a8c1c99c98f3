package events

import android.content.Intent
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity

/**
 * The session offer taken (mode 25, from the piano): the payment screen opens.
 */
class SessionDialogEvent(private val activity: PlayPianoActivity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, PaymentActivity::class.java))
    }
}

package app.fragments

import android.content.Intent
import app.piano.handlers.PlayPianoPromoManager
import com.lorleza.learnpiano.playmusic.instrument.playpiano.prirenix.PrireNixActivity

/**
 * Runs after the interstitial of the custom-theme promo's discover button: the piano screen opens
 * the styles screen, under the request code (284) its result handler reads for an applied style.
 * [discount] is the offer the promo showed.
 */
class ThemeDiscoverAction(private val manager: PlayPianoPromoManager, private val discount: Int) : () -> Unit {
    override fun invoke() {
        val activity = manager.activity
        activity.startActivityForResult(Intent(activity, PrireNixActivity::class.java), 284)
    }
}

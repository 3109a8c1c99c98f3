package pianoscreen

import android.content.Intent
import android.view.View
import app.analytics.AnalyticsTracker
import app.piano.handlers.PlayPianoClickListener
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity

/**
 * The auto play bar (0 play or pause, 1 close, 2 the list), the premium and remove-ads buttons
 * (3, 4) and the keyboard scroll steps (9 forward, 10 back, by 5 between 0 and 100).
 */
class ButtonClickAction(private val activity: PlayPianoActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> activity.onPlayClicked()
            1 -> {
                // Stops whatever plays and closes the bar.
                PlayPianoActivity.isAutoPlaying = false
                activity.isLearnSongPlaying = false
                activity.selectedAutoPlay = null
                activity.pianoView.stopAutoPlay()
                activity.handler.removeCallbacks(activity.runnable)
                activity.seekBarPlay.progress = 0
                activity.overlayBinding?.root?.visibility = View.GONE
                activity.binding.btnRecord.visibility = View.VISIBLE
            }
            2 -> ViewClickAction(activity, 0).onClick(view)
            3 -> {
                AnalyticsTracker.logEvent("on_payment_clicked_from_piano")
                activity.startActivity(Intent(activity, PaymentActivity::class.java))
            }
            // remove ads: the piano's own branch, with its tracking extras
            4 -> PlayPianoClickListener(activity, 5).onClick(view)
            9 -> activity.seekBar.progress = minOf(100, activity.seekBar.progress + 5)
            else -> activity.seekBar.progress = maxOf(0, activity.seekBar.progress - 5)
        }
    }
}

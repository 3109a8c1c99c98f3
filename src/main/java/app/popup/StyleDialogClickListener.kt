/*
 * Handles the piano style reward dialog's buttons by action code. Code 0 closes the dialog. Code 1
 * logs the watch-ad event and starts a rewarded ad load while a loading layout shows. Any other
 * value logs the unlock-all event, opens payment and closes the dialog.
 */
package app.popup

import app.analytics.AnalyticsTracker
import android.view.View
import androidx.core.view.isVisible
import com.lorleza.learnpiano.playmusic.instrument.playpiano.prirenix.PrireNixActivity
import app.ads.session.AdSessionConfiguration
import app.navigation.Navigator
import app.widget.VisibilityRunnable

class StyleDialogClickListener(
    private val dialog: RewardDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                AnalyticsTracker.tracking(
                    "popup_style_piano_ad_click_watch_ad",
                    StyleTrackingParams(dialog, 2)
                )
                // The dialog stays open in this branch. The overlay appears first, and the
                // progress bar update is posted, so it runs from the view's message queue after
                // this click. The two UnlockPianoStyleFunction values, built with modes 1 and 2,
                // are then passed to loadAndShowReward.
                dialog.secondaryBinding.layoutLoadingRewardedAd.isVisible = true
                val progressBar = dialog.secondaryBinding.progressBarLoading
                progressBar.post(VisibilityRunnable(progressBar, 2))
                dialog.loadAndShowReward(
                    UnlockPianoStyleFunction(dialog, 1) as () -> Unit,
                    UnlockPianoStyleFunction(dialog, 2) as () -> Unit
                )
            }

            else -> {
                AnalyticsTracker.tracking(
                    "popup_style_piano_ad_unlock_all",
                    StyleTrackingParams(dialog, 1)
                )
                // Both casts are unchecked and throw ClassCastException unless the event is an
                // AdSessionConfiguration holding a PrireNixActivity.
                val activity =
                    (dialog.event as AdSessionConfiguration).activity as PrireNixActivity
                Navigator.startPayment(
                    activity,
                    "STYLE PIANO",
                    "style_ad"
                )
                dialog.dismiss()
            }
        }
    }
}

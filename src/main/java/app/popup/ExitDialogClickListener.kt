/*
 * Handles the piano exit dialog's buttons by action code. Code 0 only closes the dialog. Code 1
 * and any other value request an interstitial whose callback continues the flow, log a tracking
 * event, then close the dialog.
 */
package app.popup

import android.view.View
import app.piano.handlers.PlayPianoLauncher
import app.ads.wrappers.SplashDispatchAction
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking

class ExitDialogClickListener(
    private val mdg: ExitPianoDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                mdg.dismiss()
            }
            1 -> {
                // With no helper, no ad is requested, but the event is still logged and the dialog
                // still closes. The activity cast throws ClassCastException unless the activity is
                // a PlayPianoActivity.
                mdg.helper?.let {
                    InterAds.showInter(
                        "inter_screen_piano_dialog_exit_button_take_me_there",
                        callback = PlayPianoLauncher(
                            it.activity as PlayPianoActivity, 16
                        ) as () -> Unit
                    )
                }
                Tracking.logEvent("popup_exit_piano_click_take_me")
                mdg.dismiss()
            }
            else -> {
                mdg.helper?.let {
                    InterAds.showInter(
                        "inter_screen_piano_dialog_exit_button_not_now",
                        callback = SplashDispatchAction(
                            19, it.action as () -> Unit
                        ) as () -> Unit
                    )
                }
                Tracking.logEvent("popup_exit_piano_click_not_now")
                mdg.dismiss()
            }
        }
    }
}

/*
 * Handles clicks for a WelcomeScreenFragment, with the action chosen by clickType. Type 0 logs an
 * event and calls openHome(true), and type 1 calls openHome(false) without logging. Any other
 * value logs an event and shows an interstitial.
 */
package app.welcome

import android.view.View
import app.prirenix.ui.SwitchAction
import com.tech.libAds.ad.inter.InterAds
import app.analytics.AnalyticsLogger

class WelcomeButtonClickListener(
    private val owner: WelcomeScreenFragment,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                AnalyticsLogger.logEvent("SCREEN_WELCOME_CLICK_BTN_HOME")
                owner.openHome(true)
            }

            1 -> {
                owner.openHome(false)
            }

            else -> {
                AnalyticsLogger.logEvent("SCREEN_WELCOME_CLICK_BTN_PLAY_PIANO")
                // SwitchAction(owner, 5) runs only when the interstitial flow calls back, so
                // whatever it does is delayed until then.
                InterAds.showInter(
                    "inter_screen_welcome_back_button_play_piano",
                    callback = { SwitchAction(owner, 5).invoke() }
                )
            }
        }
    }
}

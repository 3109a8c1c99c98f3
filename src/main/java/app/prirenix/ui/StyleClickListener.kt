/*
 * Handles taps on a piano style row, with the action code chosen by the adapter when it binds the
 * row. Codes 0 and 1 select the theme, show an interstitial ad and dispatch action 20 with the
 * theme once it finishes. Only code 1 also logs a free click. Any other code logs an ad click and
 * opens the reward dialog for the theme.
 */
package app.prirenix.ui

import app.action.DispatchAction
import app.analytics.AnalyticsTracker
import android.view.View
import com.oblabex.pianoview.entity.PianoThemeNew
import com.tech.libAds.ad.inter.InterAds
import app.popup.RewardDialog
import app.ads.session.AdSessionConfiguration

class StyleClickListener(val adapter: PrireNixAdapter, val theme: PianoThemeNew, private val action: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // Tapping the already selected theme re-applies it without logging a click.
            0 -> {
                adapter.run {
                    selectedThemeId = theme.id
                    InterAds.showInter("inter_screen_styles_button_apply") {
                        DispatchAction(20, listener, theme).invoke()
                    }
                }
            }
            1 -> {
                adapter.run {
                    selectedThemeId = theme.id
                    InterAds.showInter("inter_screen_styles_button_apply") {
                        DispatchAction(20, listener, theme).invoke()
                    }
                    // The click is logged right after the interstitial is requested, without
                    // waiting for the ad callback.
                    AnalyticsTracker.tracking("click_style_piano", StyleTrackingBuilder(theme, type = 0))
                }
            }
            else -> {
                AnalyticsTracker.tracking("click_style_piano", StyleTrackingBuilder(theme, type = 1))
                adapter.run {
                    // The theme is applied through the reward dialog and its session
                    // configuration, not by setting selectedThemeId here.
                    RewardDialog(listener, AdSessionConfiguration(4, listener, theme), theme).show()
                }
            }
        }
    }
}

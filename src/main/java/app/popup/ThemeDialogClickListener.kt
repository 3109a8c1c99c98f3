/*
 * Handles the theme dialog's buttons. Code 0 only closes the dialog. Any other code logs the
 * discover click, requests an interstitial that runs ThemeDiscoverAction, and then closes the
 * dialog.
 */
package app.popup

import app.analytics.AnalyticsTracker
import android.view.View
import app.fragments.ThemeDiscoverAction
import app.piano.handlers.PlayPianoPromoManager
import com.tech.libAds.ad.inter.InterAds

class ThemeDialogClickListener(
    private val theme: ThemeDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                theme.dismiss()
            }

            else -> {
                AnalyticsTracker.tracking("popup_theme_custom_click_discover",
                  ThemeEventParams(theme, 1))
                // The manager cast throws ClassCastException unless the callback holds a
                // PlayPianoPromoManager.
                theme.callback.let {
                    InterAds.showInter(
                        "inter_dialog_custom_theme_button_discover",
                        callback = ThemeDiscoverAction(it.manager as PlayPianoPromoManager, it.data)
                    )
                }
                theme.dismiss()
            }
        }
    }
}

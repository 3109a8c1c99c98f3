/*
 * Handles taps on menu screen items: one listener instance is created per item, and the mode
 * passed in picks what a tap does. Depending on the mode, a tap opens another screen, shows a
 * rating dialog or an interstitial, starts a share or store intent, or closes the menu.
 */
package app.menu

import app.ui.ViewActionDispatcher
import app.analytics.AnalyticsLogger
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.managerfiles.ManagerFilesActivity
import com.lorleza.learnpiano.playmusic.instrument.menu.MenuActivity
import com.lorleza.learnpiano.playmusic.instrument.store.StoreActivity
import com.lorleza.learnpiano.playmusic.instrument.theme.ThemeActivity
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.inter.InterAds
import app.core.RateDialog
import app.ui.binding.AppHelper
import market.MarketHelper
import app.navigation.Navigator

class MenuClickListener(val activity: MenuActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        var intent: Intent
        val rateDialog: RateDialog
        // Modes 4 and 8 both just finish the activity. Any mode not listed here, such as 10 or a
        // negative value, opens the file manager.
        when (mode) {
            0 -> {
                AdsSDK.preventShowNextOpenResume()
                // Modes 0 and 5 show the same rating dialog and differ only in the Navigator kind,
                // 8 or 9. AdsSDK.preventShowNextOpenResume is called before the dialog appears.
                rateDialog = RateDialog(activity, Navigator(8))
                rateDialog.show()
            }
            1 -> {
                activity.startActivity(Intent(activity, StoreActivity::class.java))
            }
            2 -> {
                // If no activity can handle the store link, a toast is shown instead of crashing.
                try {
                    MarketHelper.openPlayStore(
                        activity,
                        "com.realdrum.drumset.drumapp.beatmaker.music.instruments.drumkit"
                    )
                } catch (e: ActivityNotFoundException) {
                    AppHelper.createToast(activity).showToast()
                }
            }
            3 -> {
                // Premium users get no response. Other users log an analytics event and are sent
                // to the payment screen.
                if (!AdsSDK.isPremium()) {
                    AnalyticsLogger.logEvent("on_payment_clicked_from_menu_home")
                    Navigator.openPayment(activity, "MENU", "menu_banner")
                }
            }
            4 -> {
                activity.finish()
            }
            5 -> {
                AdsSDK.preventShowNextOpenResume()
                rateDialog = RateDialog(activity, Navigator(9))
                rateDialog.show()
            }
            6 -> {
                activity.startActivity(Intent(activity, ThemeActivity::class.java))
            }
            7 -> {
                val dispatcher = ViewActionDispatcher(activity, 23)
                // The language action from the dispatcher (kind 23) runs in the interstitial's
                // callback.
                InterAds.showInter("inter_screen_home_button_language") { dispatcher.invoke() }
            }
            8 -> {
                activity.finish()
            }
            9 -> {
                try {
                    val intent2 = Intent()
                    intent2.action = Intent.ACTION_SEND
                    intent2.putExtra(
                        Intent.EXTRA_TEXT,
                        activity.getString(
                            R.string.check_out_my_app_at,
                            "https://play.google.com/store/apps/details?id=${activity.packageName}"
                        )
                    )
                    // AdsSDK.preventShowNextOpenResume is called before the share intent starts.
                    AdsSDK.preventShowNextOpenResume()
                    intent2.type = "text/plain"
                    activity.startActivity(intent2)
                } catch (e: Exception) {
                    // Any failure to start the share chooser shows a toast.
                    AppHelper.createToast(activity).showToast()
                }
            }
            else -> {
                intent = Intent(activity, ManagerFilesActivity::class.java)
                // The extra flag marks the file manager as opened from this menu.
                intent.putExtra("EXTRA_IS_FROM_MENU", true)
                activity.startActivity(intent)
            }
        }
    }
}

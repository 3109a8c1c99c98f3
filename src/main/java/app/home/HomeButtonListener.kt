/*
 * Handles taps on home screen buttons. Each listener carries an actionId fixed at construction,
 * and onClick dispatches on it to queue a menu action behind an interstitial, go back, open the
 * payment or menu screen, hide the bottom bar, or save a home theme and recreate the activity. Any
 * actionId outside 0 to 7 falls into the last branch.
 */
package app.home

import android.content.Intent
import android.view.View
import app.action.AdCallbackDispatcher
import app.analytics.AnalyticsLogger
import app.navigation.Navigator
import app.prefs.AppPrefs
import app.analytics.AnalyticsTracker
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity
import com.lorleza.learnpiano.playmusic.instrument.menu.MenuActivity
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentActivity

class HomeButtonListener(private val activity: HomeActivity, private val actionId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when(actionId){
            0->{
                // Passes the placement key and a HomeMenuAction built with id 4 to
                // showInterstitialThen; nothing is navigated directly here.
                HomeActivity.showInterstitialThen("inter_screen_home_button_language",HomeMenuAction(activity,4)
                )
            }
            1->{
                activity.onBackPressed()
            }
            2->{
                val trackingSource = "HOME"
                val trackingPosition = "home_trial"
                val productType = "WEEKLY"

                AnalyticsTracker.track("screen_main_click_trial")
                // The dispatcher runs on the intent before startActivity, so anything it adds
                // travels to PaymentActivity along with the three tracking extras.
                val applyIntent = AdCallbackDispatcher(20)
                val intent = Intent(activity, PaymentActivity::class.java)
                intent.putExtra("KEY_TRACKING_SOURCE_SCREEN", trackingSource)
                intent.putExtra("KEY_TRACKING_IAP_POSITION", trackingPosition)
                intent.putExtra("KEY_PRODUCT_TYPE", productType)
                applyIntent.invoke(intent)
                activity.startActivity(intent)
            }
            3->{
                // Only hides the bar; none of these branches makes it visible again.
                activity.binding.bottomBar.visibility = View.GONE
            }
            4->{
                AnalyticsLogger.logEvent("SCREEN_MAIN_CLICK_BTN_SETTING")
                activity.startActivity(Intent(activity, MenuActivity::class.java))
            }
            5->{
                AnalyticsLogger.logEvent("SCREEN_MAIN_CLICK_BTN_PREMIUM")
                AnalyticsLogger.logTrackingEvent("on_payment_clicked_from_home")
                Navigator.openPayment(activity, "HOME", "home_button")
            }
            6->{
                // Cases 6, 7 and the default differ only in the THEME_HOME value and the events
                // logged. Each saves before calling recreate, and themeApplied is static on
                // HomeActivity, so it outlives this instance.
                val editor = AppPrefs.getInstance(activity).editor
                editor.putString("THEME_HOME", "christmas")
                editor.apply()
                activity.recreate()
                HomeActivity.themeApplied = true
                AnalyticsLogger.logEvent("Screen_Home_Xmas_Theme_Apply_Success")
            }
            7->{
                AnalyticsLogger.logEvent("Screen_Home_Click_NY_Button")
                val editor = AppPrefs.getInstance(activity).editor
                editor.putString("THEME_HOME", "newyear")
                editor.apply()
                activity.recreate()
                HomeActivity.themeApplied = true
                AnalyticsLogger.logEvent("Screen_Home_NY_Theme_Apply_Success")
            }
            else -> {
                // Catch-all branch: actionId 8 or -1, for example, also lands here and switches to
                // the ramadan theme.
                AnalyticsLogger.logEvent("Screen_Home_Click_Ramadan_Button")
                val editor = AppPrefs.getInstance(activity).editor
                editor.putString("THEME_HOME", "ramadan")
                editor.apply()
                activity.recreate()
                HomeActivity.themeApplied = true
                AnalyticsLogger.logEvent("Screen_Home_Ramadan_Theme_Apply_Success")
            }
        }
    }
}

/*
 * Handles clicks on the first welcome screen, with the action chosen by clickType: 0 for home, 1
 * for unlock all and any other value for keep playing. On first launch, home goes through
 * goHomeWithAd and keep playing opens the lesson list with no ad. Otherwise both use the splash
 * interstitial if it has already loaded, or else the "inter_all" interstitial, and the callback
 * object handed in does the rest. Unlock all logs an event and opens the payment screen.
 */
package app.welcome

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorleza.learnpiano.playmusic.instrument.splash.SplashActivity
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking
import app.navigation.ActivityHelper
import app.navigation.Navigator

class WelcomeClickListener(private val owner: WelcomeScreenOneFragment, private val clickType: Int)
    : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                if (SplashActivity.isFirstLaunch) {
                    WelcomeScreenOneFragment.goHomeWithAd(owner)
                } else {
                    // This branch needs the fragment to be attached to an AppCompatActivity,
                    // because of the cast below.
                    if (AdsSDK.isInterSplashLoaded()) {
                        val activity = owner.activity
                        AdsSDK.showInterSplashV2(
                            (activity as AppCompatActivity), null,
                            ActivityCallback(owner, 0)
                        )
                    } else {
                        InterAds.showInter(
                            "inter_all",
                            callback = ActivityCallback(owner, 1)
                        )
                    }
                }
            }

            1 -> {
                // Does nothing while the fragment is detached, since activity is then null.
                owner.activity?.apply {
                    Tracking.logEvent("screen_welcome_1_click_btn_unlock_all")
                    Navigator.openPayment(
                        this,
                        "WELCOME",
                        "welcome_unlock_all",
                    )
                }
            }

            else -> {
                // Returns early when detached. Type 1 is used after the splash interstitial and
                // type 2 after the fallback, and NavigationAction treats both the same way.
                val activity = owner.activity ?: return
                if (SplashActivity.isFirstLaunch) {
                    Tracking.logEvent("screen_welcome_1_click_btn_playing")
                    ActivityHelper.openLessonList(activity)
                } else {
                    if (AdsSDK.isInterSplashLoaded()) {
                        AdsSDK.showInterSplashV2(
                            (activity as AppCompatActivity), null,
                            NavigationAction(activity, 1)
                        )
                    } else {
                        InterAds.showInter(
                            "inter_all",
                            callback = NavigationAction(activity, 2)
                        )
                    }
                }
            }
        }
    }
}

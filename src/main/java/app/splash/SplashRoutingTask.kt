/*
 * Routes the splash screen onward according to mode. Mode 0 returns the AppPrefs instance. Mode 1
 * sends first launches to language selection and applies the shared routing otherwise, and any
 * other mode applies that routing directly. The shared routing opens language selection when the
 * remote flag is on, else the reward screen for non-premium users with the discount flag set, else
 * the welcome screen.
 */
package app.splash

import android.content.Intent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorleza.learnpiano.playmusic.instrument.language.LanguageActivity
import com.lorleza.learnpiano.playmusic.instrument.splash.SplashActivity
import com.tech.libAds.AdsSDK
import launcher.WelcomeLauncher
import app.navigation.Navigator
import app.prefs.AppPrefs

class SplashRoutingTask(private val activity: SplashActivity, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        when (mode) {
            // Supplies the preferences instance for the activity
            0 -> return AppPrefs.get(activity)
            1 -> {
                // IsFirstTimeLaunch defaults to true, so a missing key counts as a first launch,
                // and the splash is finished after LanguageActivity starts.
                if (AppPrefs.get(activity).prefs.getBoolean("IsFirstTimeLaunch", true)) {
                    val startIntent = Intent(activity, LanguageActivity::class.java)
                    activity.startActivity(startIntent)
                    activity.finish()
                } else {
                    // A failing remote config read is printed and treated as false, which falls
                    // through to the reward or welcome path.
                    val isAlwaysShowLanguageAfterSplash = try {
                        FirebaseRemoteConfig.getInstance().getBoolean("always_show_language_after_splash")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    if (isAlwaysShowLanguageAfterSplash) {
                        val intent = Intent(activity, LanguageActivity::class.java)
                        // CLEAR_TASK replaces the whole task, splash included, with
                        // LanguageActivity, so no explicit finish is needed.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        activity.startActivity(intent)
                    } else {
                        if (!AdsSDK.isPremium()) {
                            // The discount flag defaults to false, so only a stored true opens the
                            // reward screen and finishes the splash; the welcome path does not
                            // finish it here.
                            if (activity.appPrefs.prefs.getBoolean(
                                    "SHOW_SCREEN_DISCOUNT_IAP_AFTER_SPLASH", false
                                )
                            ) {
                                Navigator.openRewardApplied(activity)
                                activity.finish()
                            } else {
                                WelcomeLauncher.openWelcome(activity)
                            }
                        } else {
                            WelcomeLauncher.openWelcome(activity)
                        }
                    }
                }
            }

            else -> {
                // Same routing as the returning-user branch of mode 1, without the first-launch
                // check.
                val isAlwaysShowLanguageAfterSplash = try {
                    FirebaseRemoteConfig.getInstance().getBoolean("always_show_language_after_splash")
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (isAlwaysShowLanguageAfterSplash) {
                    val notIntent = Intent(activity, LanguageActivity::class.java)
                    notIntent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(notIntent)
                } else {
                    if (!AdsSDK.isPremium()) {
                        if (activity.appPrefs.prefs.getBoolean(
                                "SHOW_SCREEN_DISCOUNT_IAP_AFTER_SPLASH", false
                            )
                        ) {
                            Navigator.openRewardApplied(activity)
                            activity.finish()
                        } else {
                            WelcomeLauncher.openWelcome(activity)
                        }
                    } else {
                        WelcomeLauncher.openWelcome(activity)
                    }
                }
            }
        }
        // The routing modes return Unit, and only mode 0 yields a value.
        return Unit
    }
}

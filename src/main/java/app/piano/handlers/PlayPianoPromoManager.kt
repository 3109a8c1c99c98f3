/*
 * Picks at most one promotional popup to show when the piano play screen starts, and opens the
 * event dialog chosen by remote config or the in-app purchase screen. showStartupPromo first tries
 * the locked lesson reminder and stops if it appeared. Otherwise it gathers premium status, remote
 * config flags, stored counts and the rate-prompt check, then walks an if-else chain where the
 * first matching branch wins. The companion flags are shared by every instance, so once set they
 * also hold for later screens in the same process. Rate prompts continue through their completion
 * callback into showRemoteConfigPopup or openIapPopup.
 */
package app.piano.handlers

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.action.DispatchAction
import app.callback.BackCallback
import session.SessionSettings
import app.oblanex.ThemeCallback
import app.ads2.CallbackAdapter
import app.core.RemoteConfigHelper
import app.prefs.AppPrefs
import app.core.RateAppHelper
import app.counter.PlayCounter
import app.callback.ImageLoader
import app.selvafen.dialog.EntryPoint
import app.navigation.Navigator
import app.popup.BasicImageDialog
import app.popup.ChristmasGiftDialog
import app.popup.NewYearPianoOpenDialog
import app.popup.RamadanGiftDialog
import app.popup.ThemeDialog
import app.popup.UnlockLessonReminderDialog
import app.prefs.PrefsHolder
import helpers.ActivityHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorleza.learnpiano.playmusic.instrument.MyApplication
import com.lorleza.learnpiano.playmusic.instrument.R
import com.tech.libAds.AdsSDK
import com.tencent.mmkv.MMKV

class PlayPianoPromoManager(@JvmField val activity: AppCompatActivity) {

    /**
     * Nothing in this class resets these flags, so once set they stay true for every later
     * instance.
     */
    companion object {
        var popupShown: Boolean = false
        var themeDialogShown: Boolean = false
    }

    /**
     * Built on first access, which is the getCount() call in showStartupPromo; later calls reuse
     * the same PlayCounter.
     */
    val countProvider: Lazy<PlayCounter> = lazy(EventParams(this, 0))

    /**
     * Precedence when several conditions hold: theme dialog, then rate prompt plus event popup,
     * then event popup when spin also qualifies, then rate prompt plus IAP screen, then event
     * popup alone, then the spin screen.
     */
    fun showStartupPromo() {
        val fragmentActivity: FragmentActivity = activity
        val supportFragmentManager = fragmentActivity.supportFragmentManager
        val event = CallbackAdapter(this, 8)
        val reminderAlreadyShown = SessionSettings.isReminderShown
        var showEvent = 0
        // The lesson reminder takes precedence over every other popup
        val reminderShown: Int
        // The lesson reminder is tried at most once per session, guarded by SessionSettings.
        if (!reminderAlreadyShown) {
            val sessionCount = PrefsHolder.sharedPref.getInt("SESSION_COUNT", 0)
            // -1 means no session number is stored. With 5 stored, session counts from 5 qualify
            // and 4 does not.
            if (MMKV.defaultMMKV().getInt("key_show_from_session_number", -1) != -1 && MMKV.defaultMMKV().getInt("key_show_from_session_number", -1) <= sessionCount) {
                // The dialog is built and given its host before the lesson check, but it is only
                // shown when remote config gives a locked lesson id and a positive lesson count.
                val reminderDialog = UnlockLessonReminderDialog()
                reminderDialog.unlockHost = event
                val lessonId = RemoteConfigHelper.getInstance().getLockedLessonId()
                val lessonCount = RemoteConfigHelper.getInstance().getLockedLessonCount()
                if (lessonId != null && lessonCount > 0) {
                    reminderDialog.show(supportFragmentManager, UnlockLessonReminderDialog.TAG)
                    reminderShown = 1
                } else {
                    reminderShown = 0
                }
                if (reminderShown != 0) {
                    // Once shown, the reminder is blocked for the rest of the session. When
                    // SessionSettings still holds a session number, both it and the MMKV copy are
                    // reset to -1, so the MMKV check fails on later launches.
                    SessionSettings.isReminderShown = true
                    if (SessionSettings.showFromSessionNumber != -1) {
                        SessionSettings.showFromSessionNumber = -1
                        MMKV.defaultMMKV().putInt("key_show_from_session_number", -1)
                    }
                }
            } else {
                reminderShown = 0
            }
        } else {
            reminderShown = 0
        }
        // A shown reminder ends the method, so no other popup competes with it.
        if (reminderShown != 0) {
            return
        }
        // Count stored under the PlayPianoActivity key; the spin wheel qualifies only when it is
        // exactly 4, 7 or 11.
        val openCount = PrefsHolder.sharedPref.getInt("PlayPianoActivity", 0)
        val spinEnabled: Int
        if (!AdsSDK.isPremium() && ActivityHelper.isReady) {
            // A remote config failure is logged and treated as disabled.
            val enabled: Boolean = try {
                FirebaseRemoteConfig.getInstance().getBoolean("is_show_rewards_spin_wheel")
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            spinEnabled = if (enabled) 1 else 0
        } else {
            spinEnabled = 0
        }
        val showSpin: Int = if (spinEnabled != 0 && (openCount == 4 || openCount == 7 || openCount == 11)) 1 else 0
        val count = countProvider.value.getCount()
        // The theme dialog qualifies on PlayCounter counts 2, 4 and 6, and only until it has been
        // shown once in this process.
        val showTheme = if (count > 0 && listOf(2, 4, 6).contains(count) && !themeDialogShown) 1 else 0
        val canShowRate = RateAppHelper.shouldShowRate(fragmentActivity)
        // popupMode 2 without premium is the only case that turns on the event popup path.
        if (MyApplication.popupMode == 2 && !AdsSDK.isPremium()) {
            showEvent = 1
        }
        if (showTheme != 0) {
            val style = AppPrefs.getSelectedStyle()
            // Background image, style icon and the value handed to the theme dialog
            val themeInfo: Triple<Int?, Int?, Int> = if (style != null) {
                when (style) {
                    "brazil" -> Triple(R.drawable.img_bg_dialog_theme_brazil, R.drawable.ic_style_brazil, 66)
                    "mexico" -> Triple(R.drawable.img_bg_dialog_theme_mexico, R.drawable.ic_style_mexico, 72)
                    "nature" -> Triple(R.drawable.img_bg_dialog_theme_nature, R.drawable.ic_style_nature, 62)
                    "turkey" -> Triple(R.drawable.img_bg_dialog_theme_turkey, R.drawable.ic_style_turkey, 80)
                    "germany" -> Triple(R.drawable.img_bg_dialog_theme_germany, R.drawable.ic_style_germany, 76)
                    "us" -> Triple(R.drawable.img_bg_dialog_theme_us, R.drawable.ic_style_us, 70)
                    "indo" -> Triple(R.drawable.img_bg_dialog_theme_indo, R.drawable.ic_style_indo, 78)
                    "india" -> Triple(R.drawable.img_bg_dialog_theme_india, R.drawable.ic_style_india, 82)
                    "japan" -> Triple(R.drawable.img_bg_dialog_theme_japan, R.drawable.ic_style_japan, 59)
                    "malay" -> Triple(R.drawable.img_bg_dialog_theme_malay, R.drawable.ic_style_malay, 74)
                    "south-korea" -> Triple(R.drawable.img_bg_dialog_theme_south_korea, R.drawable.ic_style_korean, 53)
                    else -> {
                        val discount = ImageLoader.getDefaultDiscount(fragmentActivity)
                        Triple(null, null, discount)
                    }
                }
            } else {
                val discount = ImageLoader.getDefaultDiscount(fragmentActivity)
                Triple(null, null, discount)
            }
            val background = themeInfo.first
            val icon = themeInfo.second
            val discount = themeInfo.third
            // An unknown or null style yields no images, so nothing is shown at all, because the
            // later branches of the chain are already skipped. style is non-null here because
            // images are only set when it matched a case.
            if (background != null && icon != null) {
                themeDialogShown = true
                // ThemeCallback gets the value from the style table, for example 66 for brazil.
                val callback = ThemeCallback(this, discount, 12)
                ThemeDialog(fragmentActivity, callback, background, icon, style!!).show()
            }
        } else if (canShowRate && showEvent != 0) {
            // First time in the process, the rate prompt is shown and the event popup follows from
            // its callback. After that the prompt is skipped and the event popup opens at once.
            // popupShown is set as soon as the prompt is requested, not when it finishes.
            if (popupShown) {
                showRemoteConfigPopup()
            } else {
                RateAppHelper.showRatePrompt(fragmentActivity) {
                    showRemoteConfigPopup()
                }
                popupShown = true
            }
        } else if (showEvent != 0 && showSpin != 0) {
            showRemoteConfigPopup()
        } else if (canShowRate) {
            // Without the event path, finishing the rate prompt leads to the purchase screen
            // instead.
            RateAppHelper.showRatePrompt(fragmentActivity) {
                openIapPopup()
            }
        } else if (showEvent != 0) {
            showRemoteConfigPopup()
        } else if (showSpin != 0) {
            Navigator.openSelvaFen(fragmentActivity, EntryPoint.OPEN_SCREEN_PLAY_PIANO)
        }
    }

    fun openIapPopup() {
        Navigator.openPayment(activity, "PLAY PIANO", "piano_popup_iap")
    }

    /**
     * Picks the dialog from the remote config string. A read failure falls back to christmas, and
     * any value not listed below opens nothing.
     */
    fun showRemoteConfigPopup() {
        val string: String = try {
            FirebaseRemoteConfig.getInstance().getString("popup_event_name_open_piano_124")
        } catch (e: Exception) {
            e.printStackTrace()
            "christmas"
        }
        when (string) {
            "basic_have_image" -> {
                // BackCallback numbers 6 and 7 and the trailing false are what separate the
                // with-image and no-image variants.
                BasicImageDialog(activity, BackCallback(this, 6)).show()
            }
            "christmas" -> {
                val christmasDialog = ChristmasGiftDialog()
                // The click handler is attached after show(). show() only commits a fragment
                // transaction, so the dialog is not yet displayed when the handler is set. The
                // ramadan and new-year cases use the same order.
                christmasDialog.show(activity.supportFragmentManager, christmasDialog.tag)
                christmasDialog.clickAction = DispatchAction(17, christmasDialog, this)
            }
            "basic_no_image" -> {
                BasicImageDialog(activity, BackCallback(this, 7), false).show()
            }
            "ramadan" -> {
                val ramadanDialog = RamadanGiftDialog()
                ramadanDialog.show(activity.supportFragmentManager, ramadanDialog.tag)
                ramadanDialog.giftListener = DispatchAction(16, ramadanDialog, this)
            }
            "newyear" -> {
                val newYearDialog = NewYearPianoOpenDialog()
                newYearDialog.show(activity.supportFragmentManager, newYearDialog.tag)
                newYearDialog.dialogHost = DispatchAction(15, newYearDialog, this)
            }
        }
    }
}

/*
 * Zero-argument function whose body is picked by switchId and which casts target to the type that
 * branch expects. It serves both as a lazy initializer that returns a ThemeStore and as a deferred
 * action that saves preferences, sets a result and leaves a screen. A target of the wrong type for
 * its branch fails with ClassCastException when invoked.
 */
package app.prirenix.ui

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import app.selvafen.dialog.EntryPoint
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorleza.learnpiano.playmusic.instrument.jalvenor.JalveNorActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.prirenix.PrireNixActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.ramadanevent.RamadanEventActivity
import com.lorleza.learnpiano.playmusic.instrument.theme.ThemeActivity
import com.lorleza.learnpiano.playmusic.instrument.welcome.WelcomeActivity
import com.tech.libAds.AdsSDK
import helpers.ActivityHelper
import app.navigation.Navigator
import app.welcome.WelcomeScreenFragment
import app.prefs.AppPrefs
import app.core.RatePreferences
import app.prefs.PrefsHolder

class SwitchAction(private val target: Any, private val switchId: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (switchId) {
            // Branches 0 and 1 build the same ThemeStore, from an activity or from an adapter's
            // context.
            0 -> {
                val s = target as PrireNixActivity
                ThemeStore(s)
            }
            1 -> {
                val s = target as PrireNixAdapter
                ThemeStore(s.context)
            }
            // finish returns Unit, so this branch yields Unit.
            2 -> {
                (target as RamadanEventActivity).finish()
            }
            // Returns an iterator over target, which must be an array.
            3 -> this@SwitchAction.let { s -> (s.target as Array<*>).iterator() }
            4 -> {
                val s = target as ThemeActivity
                // Prefs are written only when a background was changed and its index is above 0;
                // with index 0 nothing is saved and no result is set, but the screen still closes.
                if (s.isBackgroundChanged && s.selectedBackground > 0) {
                    val themeEditor = AppPrefs.getInstance(s).editor
                    // The home theme is set to none so the chosen background takes effect.
                    themeEditor.putString("THEME_HOME", "none")
                    themeEditor.apply()
                    val backgroundEditor = AppPrefs.getInstance(s).editor
                    backgroundEditor.putInt("PREF_CURRENT_BACKGROUND", s.selectedBackground)
                    backgroundEditor.apply()
                    s.setResult(Activity.RESULT_OK)
                }
                s.onBackPressed()
            }
            5 -> {
                val ui: Fragment = target as WelcomeScreenFragment
                // If the fragment is detached, activity is null and nothing happens.
                ui.activity?.let { act ->
                    Intent(act, PlayPianoActivity::class.java).let { intent ->
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.putExtra("BUNDLE_PLAY_FROM_WELCOME", true)
                        ui.startActivity(intent)
                        act.finish()
                        val tagValue = PrefsHolder.sharedPref.getInt(WelcomeActivity.TAG_KEY, 0)
                        // The spin wheel opens only when all four checks pass: not premium, remote
                        // config ready, the remote flag true with any exception counted as false,
                        // and a stored tag of 2 or 6. For example, a tag of 3 skips it even when
                        // the flag is on.
                        if (!AdsSDK.isPremium() && ActivityHelper.remoteConfigReady && run {
                                try {
                                    FirebaseRemoteConfig.getInstance().getBoolean("is_show_rewards_spin_wheel")
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                    false
                                }
                            } && tagValue in listOf(2, 6)
                        ) {
                            // Called after act.finish(), still using the finished activity to open
                            // the screen.
                            Navigator.openSelvaFen(act, EntryPoint.CLICK_BTN_PLAY_PIANO_IN_WELCOME_SCREEN)
                        }
                    }
                }
                // Explicit Unit so this branch yields a value for the when expression.
                Unit
            }
            else -> {
                // Any switchId outside 0 to 5 lands here, so target must be a JalveNorActivity.
                // The sound name and the sound id are saved in two separate edits before the
                // screen returns RESULT_OK.
                val s = target as JalveNorActivity
                (RatePreferences.getInstance(s).preferences as SharedPreferences).edit()
                    .putString("PREF_SOUND", s.selectedSoundName).apply()
                val editor = (RatePreferences.getInstance(s).preferences as SharedPreferences).edit()
                editor.putInt("PREF_CURRENT_PIANO_SOUND_ID", s.currentSoundId)
                editor.apply()
                s.setResult(Activity.RESULT_OK, Intent())
                s.finish()
            }
        }
    }
}

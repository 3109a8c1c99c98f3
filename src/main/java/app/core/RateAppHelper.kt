/*
 * Decides when to ask the user to rate the app and opens either the pre-rate dialog or the rating
 * dialog directly, based on a remote-config flag. Two entry points gate the prompt on different
 * triggers: one on the app-open counter and one on style or sound apply counters. Both share the
 * in-memory showCount and lastShownTime, so at most two prompts appear per process, at least three
 * minutes apart. Both also skip the prompt once the stored rated flag is set.
 */
package app.core

import android.app.Activity
import android.content.Context
import app.action.DispatchAction
import app.prefs.AppPrefs
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tencent.mmkv.MMKV

class RateAppHelper {
    companion object {
        /**
         * Companion fields live only in memory, so both limits reset when the process restarts.
         */
        var showCount = 0
        var lastShownTime: Long = 0

        fun shouldShowRate(activity: Activity): Boolean {
            val hasRated = AppPrefs.getInstance(activity).preferences.getBoolean("PREF_RATE_APP", false)
            val canShowPopup = showCount < 2
            // 3 * 60 * 1000 is 180000 ms; at startup lastShownTime is 0, so this check passes.
            val isTimeValid = System.currentTimeMillis() - lastShownTime > 3 * 60 * 1000
            val openCounter = AppPrefs.getInstance(activity).getOpenCounter()
            // Only every third open qualifies: counter 3 or 6 passes, while 0, 4 or 5 fails.
            val shouldLaunchByParity = openCounter > 0 && openCounter % 3 == 0
            return !hasRated && canShowPopup && isTimeValid && shouldLaunchByParity
        }

        fun showRatePrompt(activity: Activity, onRatedCallback: () -> Unit) {
            if (shouldShowRate(activity)) {
                // The count and time are updated before the dialog is built, so the prompt counts
                // as shown even if showing it fails.
                showCount++
                lastShownTime = System.currentTimeMillis()

                // Any remote-config exception falls back to false, which selects the plain rating
                // dialog.
                val isShowPopupPreRate = try {
                    FirebaseRemoteConfig.getInstance().getBoolean("is_show_popup_pre_ratting")
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

                if (isShowPopupPreRate) {
                    PreRateDialog(activity, DispatchAction(22, activity, onRatedCallback)).show()
                } else {
                    RateDialog(activity, ActivityAction(onRatedCallback, activity, 1)).show()
                }
            }
        }

        /**
         * Returns true only when a prompt was actually opened, so callers can tell whether it took
         * over the screen; it passes an empty callback.
         */
        fun showIfNeeded(activity: Activity): Boolean {
            val onRatedCallback: () -> Unit = {}
            val hasRated = AppPrefs.getInstance(activity).preferences.getBoolean("PREF_RATE_APP", false)
            val canShowPopup = showCount < 2
            val isTimeValid = System.currentTimeMillis() - lastShownTime > 3 * 60 * 1000
            val appliedStyleTimes = MMKV.defaultMMKV().getInt("applyStyleCounter", 0)
            val appliedSoundTimes = MMKV.defaultMMKV().getInt("applySoundCounter", 0)
            // Only the exact values 2, 4 and 6 trigger: a style count of 4 qualifies, while 3 or 7
            // does not.
            val isStyleMilestone = appliedStyleTimes in listOf(2, 4, 6)
            val isSoundMilestone = appliedSoundTimes in listOf(2, 4, 6)

            return if (!hasRated && canShowPopup && isTimeValid && (isStyleMilestone || isSoundMilestone)) {
                showCount++
                lastShownTime = System.currentTimeMillis()
                val isShowPopupPreRate = try {
                    FirebaseRemoteConfig.getInstance().getBoolean("is_show_popup_pre_ratting")
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (isShowPopupPreRate) {
                    PreRateDialog(activity, DispatchAction(23, activity, onRatedCallback)).show()
                } else {
                    // Here the rating dialog gets a RatePreferences action, whose run marks the
                    // app as rated and then calls the empty callback.
                    RateDialog(activity, RatePreferences(onRatedCallback, activity, 1)).show()
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * Returns the process-wide RatePreferences singleton built from a Context.
     */
    fun getInstance(context: Context): RatePreferences {
        val instance: RatePreferences = RatePreferences.getInstance(context)
        return instance
    }
}

/*
 * Runs one of several piano-screen updates chosen by the action number, so the same class can be
 * posted to handlers or the UI thread for different jobs. Some actions schedule further instances.
 * Action 3 queues action 6 a second later, and action 7 re-posts itself every 3 seconds while
 * isFirstLaunch holds. The default branch posts action 4 to the UI thread and re-posts
 * activity.runnable after a second. Action 2 is a long-running loop rather than a one-shot update.
 */
package app.piano.handlers

import android.os.Handler
import android.os.Looper
import android.view.View
import app.analytics.AnalyticsLogger
import app.prefs.AppPrefs
import app.runnables.ActionRunnable
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import com.tech.libAds.ad.bannerNative.BannerNativeAds

class PianoUpdateTask(
    private val activity: PlayPianoActivity,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                activity.pianoView.initPiano()
            }
            1 -> {
                if (AppPrefs.getInstance(activity).variant == 1) {
                    AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_REC_FO")
                } else {
                    AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_REC")
                }
                runCatching {
                    activity.updateRecordingUi(false)
                }
            }
            2 -> {
                // Polls the playback position once a second until the player is gone or fails
                while (true) {
                    // The player is re-read on every pass, so setting backgroundPlayer to null
                    // ends the loop. Each pass sleeps a second, so running this branch on the main
                    // thread would block that thread until the loop ends.
                    val mp = activity.backgroundPlayer ?: return
                    try {
                        if (mp.isPlaying) {
                            // Falls back to 0 if the player was cleared between the isPlaying
                            // check and this read.
                            val currentTime = activity.backgroundPlayer?.currentPosition ?: 0
                            activity.runOnUiThread(ActionRunnable(activity, currentTime, 8))
                        }
                        Thread.sleep(1000L)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        break
                    }
                }
            }
            3 -> {
                activity.layoutLoading.visibility = View.GONE
                BannerNativeAds.show(activity.binding.layoutAdBottom, "space_screen_piano_banner")
                Handler(Looper.getMainLooper()).postDelayed(PianoUpdateTask(activity, 6), 1000L)
                try {
                    val bgMp = activity.backgroundPlayer
                    if (bgMp != null && bgMp.isPlaying) {
                        // Only IllegalStateException is caught; any other exception from isPlaying
                        // or stop propagates out of run.
                        activity.backgroundPlayer?.stop()
                    }
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
            4 -> {
                // Each call moves the bar forward by 1000, so a progress of 5000 becomes 6000
                // after one call and 7000 after the next.
                activity.seekBarPlay.progress += 1000
            }
            5 -> {
                activity.pianoView.initPiano()
                activity.pianoView.apply { keyWidthOffset = activity.keySizeLevel; invalidate() }
                runCatching {
                    activity.pianoView.scroll(activity.seekBar.progress)
                }
            }
            6 -> {
                // Unlike action 5, this neither rebuilds the piano nor restores its scroll
                // position; it only reapplies keySizeLevel and redraws.
                activity.pianoView.apply { keyWidthOffset = activity.keySizeLevel; invalidate() }
                try {
                    activity.setupSeekBarThumb()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
            7 -> {
                if (activity.isFirstLaunch) {
                    activity.mainHandler.postDelayed(PianoUpdateTask(activity, 7), 3000L)
                } else {
                    activity.binding.overlayOne.visibility = View.GONE
                    activity.isAdShowing = false
                }
            }
            else -> {
                activity.runOnUiThread(PianoUpdateTask(activity, 4))
                activity.handler.postDelayed(activity.runnable, 1000L)
            }
        }
    }
}

package com.lorleza.learnpiano.playmusic.instrument.util

import app.core.AppUsageTracker
import com.lorleza.learnpiano.playmusic.instrument.MyApplication
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AppUsageLifecycleObserver(
    private val tracker: AppUsageTracker
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        // Counting only happens once the splash has started tracking, and the inForeground check
        // stops a repeated start from resetting the clock.
        if (tracker.trackingStarted && !tracker.inForeground) {
            tracker.inForeground = true
            tracker.startTime = System.currentTimeMillis()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        if (tracker.trackingStarted && tracker.inForeground && tracker.startTime > 0) {
            val currentTime = System.currentTimeMillis()
            val sessionDuration = currentTime - tracker.startTime
            // totalForegroundMs accumulates foreground milliseconds across sessions, and zeroing
            // startTime stops a repeated stop from counting twice.
            tracker.totalForegroundMs += sessionDuration
            tracker.inForeground = false
            tracker.startTime = 0
        }
    }
}

/** The process-wide app usage tracker, made on first use. */
val MyApplication.Companion.appUsageTracker: AppUsageTracker
    get() = AppUsageTracker.instance ?: synchronized(AppUsageTracker.lock) {
        AppUsageTracker.instance ?: AppUsageTracker().also { AppUsageTracker.instance = it }
    }

package compat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.task.TaskRunnable

/**
 * Watches the activity being recreated below API 28. [token] is the activity's token while the
 * relaunch runs (TaskRunnable kind 6 sets it). When the old activity is destroyed and then paused
 * without having started again, its stop is queued on the activity thread (TaskRunnable kind 8).
 */
class RecreateLifecycleCallbacks(activity: Activity) : Application.ActivityLifecycleCallbacks {
    @JvmField var token: Any? = null
    private var activity: Activity? = activity
    private val recreatingHashCode = activity.hashCode()
    private var started = false
    private var destroyed = false
    private var stopQueued = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (this.activity === activity) started = true
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
        if (destroyed && !stopQueued && !started && queueStop(activity)) {
            stopQueued = true
            token = null
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) {
            this.activity = null
            destroyed = true
        }
    }

    private fun queueStop(activity: Activity): Boolean {
        return try {
            val currentToken = RecreateHelper.tokenField.get(activity)
            if (currentToken !== token || activity.hashCode() != recreatingHashCode) return false
            val activityThread = RecreateHelper.mainThreadField.get(activity)
            RecreateHelper.mainHandler.postAtFrontOfQueue(TaskRunnable(8, activityThread, currentToken))
            true
        } catch (e: Throwable) {
            false
        }
    }
}

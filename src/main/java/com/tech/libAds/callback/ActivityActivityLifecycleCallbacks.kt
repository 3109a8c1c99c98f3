/*
 * Gives empty bodies for each required Application.ActivityLifecycleCallbacks method, so
 * subclasses override only the events they need.
 */
package com.tech.libAds.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Declared open so it can be subclassed; being a class, a subclass cannot also extend another
 * class.
 */
open class ActivityActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}

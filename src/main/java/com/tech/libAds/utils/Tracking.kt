/*
 * Sends Firebase Analytics events through one singleton: one form forwards a name and an optional
 * Bundle, one builds parameters with a lambda, and two log screen views from a name or a class.
 */
package com.tech.libAds.utils

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

object Tracking {

    @JvmStatic
    @JvmOverloads
    fun logEvent(eventName: String, bundle: Bundle? = null) {
        Firebase.analytics.logEvent(eventName, bundle)
        bundle?.toString()
    }

    @JvmStatic
    inline fun logScreen(screenName: String) {
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param("screen_name", screenName)
        }
    }

    @JvmStatic
    inline fun logEvent(eventName: String, params: (ParametersBuilder.() -> Any?)) {
        Firebase.analytics.logEvent(eventName) {
            this.params()
            bundle.keySet().forEachIndexed { _, key ->
                bundle.get(key).toString()
            }
        }
    }

    @JvmStatic
    inline fun logScreen(clazz: Class<*>) {
        // Both parameters use simpleName, so classes with the same name in different packages log
        // as the same screen.
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param("screen_name", clazz.simpleName)
            param("screen_class", clazz.simpleName)
        }
    }

}

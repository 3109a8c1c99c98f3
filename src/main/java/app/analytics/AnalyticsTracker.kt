package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.ParametersBuilder
import com.tech.libAds.utils.Tracking

/**
 * The screens' event tracker: every call becomes one Firebase Analytics event through Tracking.
 * The builder forms fill the event's parameters first.
 */
object AnalyticsTracker {

    @JvmStatic
    fun logEvent(name: String) = Tracking.logEvent(name)

    @JvmStatic
    fun logEvent(name: String, params: ParametersBuilder.() -> Any?) = Tracking.logEvent(name) { params() }

    @JvmStatic
    fun logEventWithParams(name: String, params: ParametersBuilder.() -> Any?) = logEvent(name, params)

    @JvmStatic
    fun tracking(name: String, params: ParametersBuilder.() -> Any?) = logEvent(name, params)

    @JvmStatic
    fun analyticsButtonPressEvent(name: String, params: ParametersBuilder.() -> Any?) = logEvent(name, params)

    @JvmStatic
    fun track(name: String) = Tracking.logEvent(name)

    @JvmStatic
    fun track(name: String, params: ParametersBuilder.() -> Any?) = logEvent(name, params)

    @JvmStatic
    fun trackEvent(name: String) = Tracking.logEvent(name)

    /** Logs the event with each value of the map as a text parameter. */
    @JvmStatic
    fun log(name: String, params: HashMap<String, Any?>.() -> Unit) {
        val bundle = Bundle()
        HashMap<String, Any?>().apply(params).forEach { (key, value) -> bundle.putString(key, value.toString()) }
        Tracking.logEvent(name, bundle)
    }

    @JvmStatic
    fun logScreen(screenName: String) = Tracking.logScreen(screenName)

    @JvmStatic
    fun logScreenView(screenName: String) = Tracking.logScreen(screenName)

    @JvmStatic
    fun trackScreen(screenName: String) = Tracking.logScreen(screenName)
}

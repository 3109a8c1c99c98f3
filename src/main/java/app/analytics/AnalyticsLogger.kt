package app.analytics

import android.content.Context
import java.io.File
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.tech.libAds.utils.Tracking

/**
 * The screens' event logger: each call becomes one Firebase Analytics event through Tracking; a
 * value, where given, goes in the event's "value" parameter.
 */
object AnalyticsLogger {

    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = Firebase.analytics

    /** Ad impressions counted in this process. */
    @JvmField
    var impressionCount = 0

    @JvmStatic
    fun logEvent(name: String) = Tracking.logEvent(name)

    @JvmStatic
    fun logEvent(name: String, value: String) = Tracking.logEvent(name, Bundle().apply { putString("value", value) })

    @JvmStatic
    fun logEventValue(name: String, value: String) = logEvent(name, value)

    @JvmStatic
    fun log(context: Context, name: String, value: String) = logEvent(name, value)

    @JvmStatic
    fun logIapEvent(name: String) = Tracking.logEvent(name)

    @JvmStatic
    fun logScreenEvent(name: String) = Tracking.logEvent(name)

    @JvmStatic
    fun logTrackedEvent(name: String) = Tracking.logEvent(name)

    @JvmStatic
    fun logTrackingEvent(name: String) = Tracking.logEvent(name)

    @JvmStatic
    fun logScreen(screenName: String) = Tracking.logScreen(screenName)

    @JvmStatic
    fun logScreenView(screenName: String) = Tracking.logScreen(screenName)

    /** Copies the asset at assetPath into the cache directory as fileName. */
    @JvmStatic
    fun copyAsset(context: Context, assetPath: String, fileName: String) {
        context.assets.open(assetPath).use { input ->
            File(context.cacheDir, fileName).outputStream().use { input.copyTo(it) }
        }
    }
}

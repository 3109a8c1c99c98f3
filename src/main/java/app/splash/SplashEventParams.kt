/*
 * Supplies the splash analytics parameters: milliseconds since the activity's startTime, taken at
 * invoke time, plus the first-open flag, engagement time and language as strings.
 */
package app.splash

import com.google.firebase.analytics.ParametersBuilder
import com.lorleza.learnpiano.playmusic.instrument.splash.SplashActivity

class SplashEventParams(
    private val activity: SplashActivity,
    val isSplashFirst: Boolean,
    val engagementTime: Long,
    val language: String?
) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("total_time", System.currentTimeMillis() - activity.startTime)
        builder.param("splash_first_open", isSplashFirst.toString())
        builder.param("engagement_time", engagementTime.toString())
        // A null language throws NullPointerException here.
        builder.param("language", language!!)
    }
}

package splashflow

import app.splash.SplashRoutingTask
import app.splash.TotalTimeParams
import com.google.firebase.perf.metrics.Trace
import com.lorleza.learnpiano.playmusic.instrument.splash.SplashActivity
import com.tech.libAds.utils.Tracking
import helpers.ActivityHelper
import kotlin.jvm.internal.Ref

/**
 * Runs when the splash's ad start-up is done, the remote config fetched: the rewards wheel may be
 * offered from now on, the load trace stops, the time since [startTime] is logged, and mode 0
 * routes on from the splash, first launch checked first.
 */
class SplashAdCallback(
    private val startTime: Ref.LongRef,
    private val loadAdsTrace: Trace,
    private val mode: Int,
    private val activity: SplashActivity,
) : () -> Unit {
    override fun invoke() {
        ActivityHelper.remoteConfigReady = true
        loadAdsTrace.stop()
        Tracking.logEvent("splash_time_load_ad", TotalTimeParams(startTime.element, 1))
        when (mode) {
            0 -> SplashRoutingTask(activity, 1).invoke()
        }
    }
}

package splashflow

import app.splash.TotalTimeParams
import com.google.firebase.perf.metrics.Trace
import com.lorleza.learnpiano.playmusic.instrument.splash.SplashActivity
import com.tech.libAds.utils.Tracking

/**
 * The answer of the splash's consent check. Whatever the answer, the check's trace stops, its time
 * is logged, and the splash goes on to load its ads.
 */
class ConsentCheckCallback(
    private val consentTrace: Trace,
    private val consentStart: Long,
    private val activity: SplashActivity,
) : (Boolean) -> Unit {
    override fun invoke(canRequestAds: Boolean) {
        consentTrace.stop()
        Tracking.logEvent("checkConsent", TotalTimeParams(consentStart, 0))
        activity.loadAds()
    }
}

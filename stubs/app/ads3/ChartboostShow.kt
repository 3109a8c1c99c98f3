// Stand-in for the Chartboost SDK's show path (renamed into app.ads3; not served): the loader never
// holds a pending request, so nothing is ever shown, and a show that is asked for anyway fails.
package app.ads3

import android.content.Context
import android.net.ConnectivityManager
import app.adserrors.ShowError

/** The kinds of tracking event this path sends. */
enum class EventType { START }

/** A show asked for through the loader; the controller does the checks and the showing. */
class AdShowCallback(val adLoader: Loader, val showController: Controller) {
    class Ad(val hasVideo: Boolean, val videoUrl: String?, val videoFilename: String?)

    class Request(val location: String, val ad: Ad?) {
        var started = false
    }

    class Loader {
        var pendingRequest: Request? = null
    }

    class Environment(val context: Context)

    class AdType(val typeName: String)

    fun interface AssetChecker {
        fun isAvailable(ad: Ad): Boolean
    }

    /** Downloads nothing: the callback is told the download failed. */
    class VideoDownloader {
        fun download(url: String, filename: String, showImmediately: Boolean, callback: VideoDownloadCallback) {
            callback.onFailed(url)
        }
    }

    class Controller(val environment: Environment, val adType: AdType) {
        var callback: AdShowCallback? = null
        val assetChecker = AssetChecker { false }
        val videoDownloader = VideoDownloader()

        fun notifyShowFailure(request: Request, error: ShowError) {
            Logger.warn("Chartboost", "show failed at " + request.location + ": " + error)
        }

        fun notifyShowError(request: Request, error: ShowError) {
            Logger.warn("Chartboost", "show error at " + request.location + ": " + error)
        }

        fun trackEvent(event: AdEvent) {
        }

        fun showAd(request: Request) {
            notifyShowError(request, ShowError.NO_AD_FOUND)
        }
    }
}

/** Told when a video ad's download ends; a failed download ends the show with ASSET_MISSING. */
class VideoDownloadCallback(val controller: AdShowCallback.Controller, val request: AdShowCallback.Request) {
    fun onFailed(url: String) {
        controller.notifyShowError(request, ShowError.ASSET_MISSING)
    }
}

/** Whether the device is online, as the show path checks it. */
object NetworkUtils {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}

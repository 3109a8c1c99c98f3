// Stand-in for the Chartboost SDK's web ad view internals that the project's AdViewWithInfoIcon
// builds on (renamed into app.ads3; not served): the view base, its callbacks, the info icon's
// settings and download, and the Open Measurement session that the icon registers with. No ad is
// shown: the base holds an empty container, and the icon download always fails.
package app.ads3

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.regex.Pattern

/** The base of the SDK's web ad views: holds the web view's container, which stays empty here. */
open class AdViewBase(
    context: Context,
    html: String,
    callback: AdViewCallback,
    baseUrl: String,
    eventTracker: EventTracker2,
    cbWebViewFactory: (RootEventDispatcher<WebMessage, JSAction?>) -> CbWebView2,
    webViewClient: WebViewClient,
) : RelativeLayout(context) {
    val webViewContainer = RelativeLayout(context)

    open fun destroy() {
    }
}

/** The ad view's callback: told to prepare and show, and holding its impression. */
interface AdViewCallback {
    val impression: Impression

    fun prepare()

    fun show()

    class Impression(val openMeasurement: OpenMeasurement)

    class OpenMeasurement(val tracker: Tracker?)

    class Tracker(val session: Session?)

    class Session(val adSession: OmAdSession?)
}

/** The impression's side of the ad view: where clicked URLs go. */
interface ImpressionCallback {
    val urlHandler: UrlHandler?

    fun interface UrlHandler {
        fun handleUrl(url: DismissableUrl)
    }
}

/** The web view client that reports page events to the impression. */
class ImpressionWebClient(callback: ImpressionCallback, context: Context, kind: Int) : WebViewClient()

/** The info icon's image, click URL, corner, margins and size (in dp). */
class InfoIconConfig(
    val imageUrl: ImageUrl,
    val clickUrl: String,
    val position: Corner,
    val margins: Margins,
    val size: Size,
) {
    class ImageUrl(val uri: String)

    class Margins(val horizontal: Int, val vertical: Int)

    class Size(val width: Int, val height: Int)
}

/** Fetches the info icon's image; nothing is downloaded here, so every call fails. */
class InfoIconImageDownloader {
    suspend fun downloadImage(uri: String): Bitmap {
        throw IOException("No download: $uri")
    }
}

/** The SDK's event tracker as the ad view takes it. */
interface EventTracker2

/** The web view's message dispatcher, its message and its script action types. */
interface RootEventDispatcher<M, A>

class WebMessage

class JSAction

/** The SDK's web view, made by the view's factory. */
class CbWebView2

/** An Open Measurement ad session: whether it has finished, and its friendly obstructions. */
class OmAdSession {
    val isFinished = false
    val obstructions = mutableListOf<ObstructionEntry>()

    companion object {
        /** A friendly obstruction's reason may hold only letters, digits and spaces. */
        val reasonPattern: Pattern = Pattern.compile("^[a-zA-Z0-9 ]+$")
    }
}

/** A view registered as a friendly obstruction, held weakly. */
class ObstructionEntry(view: View) {
    val viewRef = WeakReference(view)
}

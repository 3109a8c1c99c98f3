/*
 * Web view container for HTML ads.
 */
package app.ads3

import android.content.Context

class HtmlAdView(
    context: Context,
    html: String,
    callback: AdViewCallback,
    baseUrl: String?,
    nativeBridgeCommand: NativeBridgeCommand,
    eventTracker: EventTracker2
) : BaseWebViewContainer(context, html, callback, baseUrl, nativeBridgeCommand, eventTracker, WebViewFactory.defaultFactory){

    /**
     * Attaches the inner web view container first, then reports creation and readiness to the
     * callback, in that order.
     */
    init {
        addView(webViewContainer)
        callback.onViewCreated()
        callback.onViewReady()
    }
}

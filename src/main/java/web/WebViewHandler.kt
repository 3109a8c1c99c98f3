package web

/** Receives the value a dispatcher hands over. */
interface WebViewHandler {
    fun handle(view: android.webkit.WebView)

    companion object {
        @JvmStatic
        fun handle(handler: WebViewHandler, view: android.webkit.WebView) = handler.handle(view)
    }
}

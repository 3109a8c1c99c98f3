/*
 * Given a callback, it marks the callback LOADING, points the page's base URL at the local cache
 * directory and loads the template. If the cache path is missing or the template is empty, the
 * error goes to the impression or the callback instead. With no callback, the owner is told
 * PENDING_IMPRESSION_ERROR for the request.
 */
package app.ads3

import app.loading.TemplateError
import java.io.File

/**
 * Prepares the web template of a callback and loads it; reports a
 * PENDING_IMPRESSION_ERROR for the request when there is no callback.
 */
class TemplateLoadTask(private val callback: UrlCallback?, private val owner: UrlLoader, private val appRequest: AppRequest) {
    public suspend fun invokeSuspend() {
        if (callback != null) {
            callback.state = ImpressionState.LOADING
            val webView = callback.webView
            val page = webView.page
            val baseDir = page.fileCache.paths.baseDir as File?
            val templateError: TemplateError? =
                if (baseDir == null) {
                    Logger.error("CBViewProtocol", "External Storage path is unavailable or media not mounted")
                    TemplateError.ERROR_LOADING_WEB_VIEW
                } else {
                    // templates are loaded relative to the local cache directory
                    page.baseUrl = "file://" + baseDir.absolutePath + "/"
                    // A null html does not count as empty here, so a null template still goes on
                    // to loadTemplate.
                    if (page.html?.isEmpty() == true) {
                        Logger.error("CBViewProtocol", "Empty template being passed in the response")
                        TemplateError.ERROR_DISPLAYING_VIEW
                    } else null
                }
            when {
                templateError == null -> callback.loadTemplate()
                // With deferred errors, the impression's onLoadFailed is called and the specific
                // TemplateError is not passed along.
                callback.options.deferErrors() -> webView.adUnit.impression.onLoadFailed()
                else -> callback.onError(templateError)
            }
        } else {
            owner.onRequestFailed(appRequest, TemplateError.PENDING_IMPRESSION_ERROR)
        }
    }
}

package app.ads3

/**
 * Hands the app request back to its loader once a result arrives.
 */
class AppRequestCallback(private val owner: UrlLoader, private val appRequest: AppRequest) {
    /**
     * The result string is ignored; every completion hands the request back.
     */
    public fun onComplete(str: String) {
        owner.handleRequest(appRequest)
    }
}

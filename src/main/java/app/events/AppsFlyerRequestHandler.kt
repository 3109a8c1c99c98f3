/*
 * Receives AppsFlyer request results and ignores both success and error.
 */
package app.events

import com.appsflyer.attribution.AppsFlyerRequestListener

class AppsFlyerRequestHandler : AppsFlyerRequestListener {
    override fun onSuccess() {
    }

    override fun onError(errorCode: Int, errorMessage: String) {
    }
}

/*
 * Delivers a fixed failure to an ad's callbacks when run, so it can be posted to any executor or
 * handler. Kind 0 reports a session-not-started load error, kind 1 a session-not-started show
 * error, and any other kind a no-cached-ad show error.
 */
package app.ads3

import adapter.AdCallbackHolder
import adsession.AdSessionState
import app.ads2.CallbackAdapter
import ads.mediation.DelegatingAdapter
import errorcodes.SessionErrorCode
import errorcodes.ShowErrorCode
import wrappers.AdWrapper

class ResultNotifier(
    @JvmField val callback: AdCallbackHolder,
    @JvmField val ad: AdWrapper,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val error = AdSessionState.toAdError(
                    DelegatingAdapter(SessionErrorCode.SESSION_NOT_STARTED)
                )
                error.toString()
                // A missing callback is skipped, and the error is then dropped silently.
                val loadCallback = callback.loadCallback
                if (loadCallback != null) {
                    loadCallback.onFailure(error)
                }
            }
            1 -> {
                // The show cases convert through CallbackAdapter, while the load case uses
                // DelegatingAdapter.
                val error = AdSessionState.toShowError(CallbackAdapter(ShowErrorCode.SESSION_NOT_STARTED))
                error.toString()
                val showCallback = callback.showCallback
                if (showCallback != null) {
                    showCallback.onAdFailedToShow(error)
                }
            }
            else -> {
                val error = AdSessionState.toShowError(CallbackAdapter(ShowErrorCode.NO_CACHED_AD))
                error.toString()
                val showCallback = callback.showCallback
                if (showCallback != null) {
                    showCallback.onAdFailedToShow(error)
                }
            }
        }
    }
}

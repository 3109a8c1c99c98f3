package app.ads3

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

/**
 * Sets the default CookieHandler to a new instance of CookieManager with the policy set to ACCEPT_ORIGINAL_SERVER.
 */
internal object CookieHandlerSetup : () -> Unit {
    override fun invoke() {
        val manager = CookieManager().apply {
            setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        }
        // This replaces the process-wide default, so every connection that consults CookieHandler
        // uses this manager afterwards.
        CookieHandler.setDefault(manager)
    }
}

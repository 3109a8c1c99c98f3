// Stand-in for the Chartboost SDK's start-up helpers (renamed into app.ads3; not served): the
// network monitor checks nothing, and the security provider install is only logged.
package app.ads3

import android.content.Context
import android.content.Intent
import com.google.android.gms.security.ProviderInstaller
import java.util.concurrent.atomic.AtomicInteger

/** Watches connectivity; each check is one numbered attempt. */
class NetworkMonitor(val connectivity: Any?, val listener: Any?) {
    val attemptCounter = AtomicInteger()

    fun execute(reason: Any?, attempt: Int, force: Boolean) {
    }
}

/** Installs the security provider through Play services and logs how that went. */
class SecurityProviderInstaller(val context: Context) : ProviderInstaller.ProviderInstallListener {
    val tag = "ProviderInstaller"

    override fun onProviderInstalled() {
        Logger.warn(tag, "ProviderInstaller installed")
    }

    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        Logger.warn(tag, "ProviderInstaller failed: $errorCode")
    }
}

package market

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens an app's page in the store app. With no store app installed, startActivity throws
 * ActivityNotFoundException, which the caller handles.
 */
object MarketHelper {

    @JvmStatic
    fun openPlayStore(activity: Activity, packageName: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }
}

// Stand-in for the emoji library's font-request loader (renamed into app.fonts; not served): it
// fetches the requested font through androidx.core's FontsContractCompat and tells its callback.
package app.fonts

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import app.ads3.ClientMetricsBuilder

class Lock(val context: Context, val request: FontRequest) {
    /** Told once the font's data is loaded, or why it could not be. */
    interface LoadCallback {
        fun onLoaded(data: ClientMetricsBuilder?)
        fun onFailed(error: Throwable)
    }

    val lockObject = Any()
    var callback: LoadCallback? = null

    /** The first font the provider returns for the request. */
    fun fetchFont(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (" + result.statusCode + ")")
        }
        return result.fonts.firstOrNull() ?: throw RuntimeException("fetchFonts failed (empty result)")
    }

    /** Forgets the callback; nothing is told after this. */
    fun cleanUp() {
        synchronized(lockObject) {
            callback = null
        }
    }
}

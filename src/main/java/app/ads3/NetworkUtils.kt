/*
 * Gathers helpers for network state, view visibility, JSON building, hashing, download listing and
 * app version lookup. Connectivity checks share getConnectivityManager and getActiveNetworkInfo.
 * Those two catch and log failures and return null, so callers fall back to defaults instead of
 * throwing. JSON helpers also log and skip entries that fail.
 */
package app.ads3

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.view.View
import database.CursorWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import offline.DownloadHolder
import offline.DownloadIndex
import sdkutil.SdkHelpers
import java.math.BigInteger
import java.security.MessageDigest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

var uiModeManager: UiModeManager? = null

internal fun getActiveNetworkInfo(context: Context?): NetworkInfo? {
    return getConnectivityManager(context)
        ?.runCatching { activeNetworkInfo }
        ?.onFailure { logDebug("Chartboost", "Cannot retrieve active network info: $it") }
        ?.getOrNull()
}

/**
 * Returns null only when the view is attached, VISIBLE and not fully transparent. The order
 * matters: GONE and INVISIBLE are reported before the generic not-visible case, and alpha is
 * checked only for visible views.
 */
internal fun getViewVisibilityStatus(v: View): String? =
    if (!v.isAttachedToWindow) {
        "notAttached"
    } else {
        when {
            v.visibility == View.GONE -> {
                "viewGone"
            }
            v.visibility == View.INVISIBLE -> {
                "viewInvisible"
            }
            v.visibility != View.VISIBLE -> {
                "viewNotVisible"
            }
            v.alpha == 0.0f -> {
                "viewAlphaZero"
            }
            else -> null
        }
    }

/**
 * The format is "%040x" because 20 shl 1 is 40. Padding restores leading zeros that BigInteger
 * drops, so a digest starting with byte 0x00 still yields 40 hex digits, not 39.
 */
internal fun sha1Hex(input: String) = String.format("%0" + (20 shl 1) + "x", BigInteger(1, MessageDigest.getInstance("SHA-1").digest(input.toByteArray())))

/**
 * Existing "error" and "response" keys are overwritten. The JSON string is returned even when a
 * put failed, and it then holds whatever was written before the failure.
 */
internal fun putErrorResponse(
    respJson: JSONObject,
    error: String,
    response: String,
): String {
    try {
        respJson.put("error", error)
        respJson.put("response", response)
    } catch (e: Exception) {
        val TAG = VersionTags.TAG
        SdkHelpers.logExceptionTagged(TAG, "TAG", "Cannot create error json for the event: ", e, TAG)
    }
    return respJson.toString()
}

/**
 * Converts every row of the download index cursor into download info, in cursor order.
 */
internal fun DownloadHolder.getDownloadsList(): ArrayList<Any?> {
    val downloadIndex = this.downloadIndex
    downloadIndex.ensureInitialized()
    val cursor = downloadIndex.getCursor(DownloadIndex.getStateQuery(*IntArray(0)), null)
    val downloadManager = CursorWrapper(cursor, 1)
    val downloads = ArrayList<Any?>()
    try {
        while (true) {
            val current = downloadManager.cursor
            // Advance to the next row; stop once the cursor runs past the end
            if (!current.moveToPosition(current.position + 1)) {
                return downloads
            }
            val download = DownloadIndex.getDownloadForCurrentRow(current)
            downloads.add(download.toDownloadInfo())
        }
    } finally {
        // Runs on the normal return and also when reading or converting a row throws.
        cursor.close()
    }
}

/**
 * Walks the keys one level at a time and yields null as soon as a level is missing. With keys
 * "a","b" it returns this["a"]["b"], and with no keys it returns the receiver itself.
 */
internal fun JSONObject?.optNestedJsonObject(vararg keys: String): JSONObject? =
    keys.fold(this) { currentObj, key ->
        currentObj?.optJSONObject(key)
    }

/**
 * Fields are put in order, so a repeated key keeps its last value. A field that fails is logged
 * and left out.
 */
internal fun buildJsonObject(vararg fields: Pair<String, Any>): JSONObject {
    val json = JSONObject()
    fields.forEach { (key, value) ->
        putJsonValue(json, key, value)
    }
    return json
}

internal fun putJsonValue(
    json: JSONObject,
    key: String,
    value: Any,
) {
    try {
        json.put(key, value)
    } catch (e: JSONException) {
        logError("CBJSON", "put ($key)$e")
    }
}

internal fun startProgressUpdate2(response: Response) {
    logDebug(ProgressLog.TAG, "startProgressUpdate()")
    // The guard keeps a second call from launching a duplicate progress coroutine while a job is
    // stored.
    if (response.progressJob == null) {
        response.progressJob = CoroutineScope(response.dispatcher).launch { response.updateProgress() }
    }
}

internal fun DownloadController.dispatchWithDefaults(
    jsonString: String? = null,
    status: Boolean = false,
) {
    // Always passes 0 as the middle argument.
    dispatch(jsonString, 0, status)
}

/**
 * Elements are returned as org.json stores them, so nested arrays and objects stay JSONArray and
 * JSONObject.
 */
internal fun JSONArray.toList(): List<Any> {
    return (0 until length()).map { index ->
        get(index)
    }
}

internal fun getConnectivityManager(context: Context?): ConnectivityManager? {
    return context?.let {
        runCatching {
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }.onFailure { exception ->
            logDebug("Chartboost", "Cannot retrieve connectivity manager: $exception")
        }.getOrNull()
    }
}

/**
 * Prefers the VALIDATED capability of the active network. If the manager, network or capabilities
 * are unavailable, it falls back to the legacy NetworkInfo isConnected flag, and it gives false
 * when that is also missing.
 */
internal fun isNetworkConnected(context: Context?): Boolean {
    val network = getActiveNetworkInfo(context)
    return getConnectivityManager(context)?.runCatching {
        getNetworkCapabilities(activeNetwork)
    }?.onFailure { exception ->
        logDebug("Chartboost", "Cannot retrieve network capabilities: $exception")
    }?.getOrNull()
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        ?: (network != null && network.isConnected)
}

/**
 * Returns UNKNOWN unless the active network is connected. Mobile subtypes map to generations, for
 * example HSPAP to CELLULAR_3G and NR to CELLULAR_5G. Unlisted mobile subtypes give
 * CELLULAR_UNKNOWN.
 */
internal fun getConnectionType(context: Context?): NetworkType {
    val networkInfo = getActiveNetworkInfo(context)
    var ntype = NetworkType.UNKNOWN
    if (networkInfo != null && networkInfo.isConnected) {
        val type = networkInfo.type
        val subType = networkInfo.subtype
        ntype =
            when (type) {
                ConnectivityManager.TYPE_MOBILE ->
                    when (subType) {
                        TelephonyManager.NETWORK_TYPE_GPRS,
                        TelephonyManager.NETWORK_TYPE_EDGE,
                        TelephonyManager.NETWORK_TYPE_CDMA,
                        TelephonyManager.NETWORK_TYPE_1xRTT,
                        TelephonyManager.NETWORK_TYPE_IDEN,
                        -> NetworkType.CELLULAR_2G
                        TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.CELLULAR_4G
                        TelephonyManager.NETWORK_TYPE_UMTS,
                        TelephonyManager.NETWORK_TYPE_EVDO_0,
                        TelephonyManager.NETWORK_TYPE_EVDO_A,
                        TelephonyManager.NETWORK_TYPE_EVDO_B,
                        TelephonyManager.NETWORK_TYPE_HSDPA,
                        TelephonyManager.NETWORK_TYPE_HSUPA,
                        TelephonyManager.NETWORK_TYPE_HSPA,
                        TelephonyManager.NETWORK_TYPE_EHRPD,
                        TelephonyManager.NETWORK_TYPE_HSPAP,
                        -> NetworkType.CELLULAR_3G
                        TelephonyManager.NETWORK_TYPE_NR -> NetworkType.CELLULAR_5G
                        else -> NetworkType.CELLULAR_UNKNOWN
                    }
                ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
                else -> NetworkType.UNKNOWN
            }
    }
    return ntype
}

internal fun getVersionName(
    packageManager: PackageManager,
    packageName: String,
): String =
    try {
        val packageInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
            } else {
                packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            }
        packageInfo.versionName
    } catch (e: Exception) {
        // Any failure, such as an unknown package, is logged and gives an empty string.
        logException("Request Body", "Exception raised getting package manager object", e)
        ""
    }

/*
 * Collects helpers around the ads SDK: a coarse network label, Bundles of ad unit, revenue and
 * mediation data built from AdMob's AdValue and ResponseInfo, a catch-and-report wrapper, and JSON
 * views of the ad configs held by AdsConfig. The network lookup goes through AdsSDK.mApp, so that
 * application must already be set. setAdmobAppId parses the config first and then writes the app
 * id into the package's meta-data Bundle.
 */
package com.tech.libAds.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.telephony.TelephonyManager
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tech.libAds.AdsSDK
import com.tech.libAds.config.AdsConfig
import com.tech.libAds.config.data.InterAdsEntity

/**
 * Returns WIFI, ETHERNET, a 2G to 5G class for cellular, or "-" when there is no active network,
 * no capabilities, another transport or an unmatched cellular type. When several transports are
 * present, wifi is checked first and wins.
 */
@SuppressLint("MissingPermission")
fun Any.getNetwork(): String {
    val connectivityManager = AdsSDK.mApp.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return "-"
    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
    if (networkCapabilities != null) if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "WIFI" else if (networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_ETHERNET
        )
    ) return "ETHERNET" else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
        // Nothing here catches exceptions from the telephony lookup, so a permission failure on
        // dataNetworkType reaches the caller.
        val telephonyManager = AdsSDK.mApp.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return when (telephonyManager.dataNetworkType) {
            TelephonyManager.NETWORK_TYPE_1xRTT -> "2G"
            TelephonyManager.NETWORK_TYPE_CDMA -> "2G"
            TelephonyManager.NETWORK_TYPE_EDGE -> "2G"
            TelephonyManager.NETWORK_TYPE_EVDO_0 -> "3G"
            TelephonyManager.NETWORK_TYPE_EVDO_A -> "3G"
            TelephonyManager.NETWORK_TYPE_EVDO_B -> "3G"
            TelephonyManager.NETWORK_TYPE_GPRS -> "2G"
            TelephonyManager.NETWORK_TYPE_HSDPA -> "3G"
            TelephonyManager.NETWORK_TYPE_HSPA -> "3G"
            TelephonyManager.NETWORK_TYPE_HSPAP -> "3G" // --> 3.5 G
            TelephonyManager.NETWORK_TYPE_HSUPA -> "3G"
            TelephonyManager.NETWORK_TYPE_IDEN -> "2G"
            TelephonyManager.NETWORK_TYPE_LTE -> "4G"
            TelephonyManager.NETWORK_TYPE_EHRPD -> "3G"
            TelephonyManager.NETWORK_TYPE_UMTS -> "3G"
            TelephonyManager.NETWORK_TYPE_IWLAN -> "4G"
            TelephonyManager.NETWORK_TYPE_GSM -> "2G"
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3G"
            19 -> "4G"
            20 -> "5G"
            else -> "-"
        }
    }
    return "-"
}

/**
 * A missing responseInfo or adapter info becomes empty strings, so all four keys are always
 * present.
 */
fun getAdInfo(adUnitId: String, adType: String, responseInfo: ResponseInfo?): Bundle {
    val bundle = Bundle()
    bundle.putString("ad_unit_id", adUnitId)
    bundle.putString("ad_type", adType)
    bundle.putString("ad_network_adapter", responseInfo?.mediationAdapterClassName ?: "")
    bundle.putString("ad_source_name", responseInfo?.loadedAdapterResponseInfo?.adSourceName ?: "")

    return bundle
}

fun getAdPaid(adValue: AdValue, adId: String, adType: String, responseInfo: ResponseInfo?): Bundle {
    val bundle = Bundle()
    try {
        bundle.putString("ad_unit_id", adId)
        bundle.putString("ad_type", adType)
        // Revenue is kept as a string of micros: valueMicros 1500000 is stored as "1500000", which
        // is 1.5 currency units. If an exception occurs, the keys already written stay in the
        // returned Bundle.
        bundle.putString("revenue_micros", adValue.valueMicros.toString())
        bundle.putString("currency_code", adValue.currencyCode)
        bundle.putString("precision_type", adValue.precisionType.toString())
        val loadedAdapterResponseInfo = responseInfo?.loadedAdapterResponseInfo
        // A null response or class name is written here as the text "null" through toString(),
        // whereas getAdInfo writes an empty string.
        bundle.putString("ad_network_adapter", responseInfo?.mediationAdapterClassName.toString())
        // The source id and name are added only when an adapter was loaded.
        if (loadedAdapterResponseInfo != null) {
            bundle.putString("ad_source_id", loadedAdapterResponseInfo.adSourceId)
            bundle.putString("ad_source_name", loadedAdapterResponseInfo.adSourceName)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return bundle
}

/**
 * Null input yields an empty Bundle. Otherwise ad_source_name is set, and it can be null when no
 * adapter was loaded.
 */
fun getResponseInfoAd(responseInfo: ResponseInfo?): Bundle {
    if (responseInfo == null) {
        return Bundle()
    }
    val bundle = Bundle()
    try {
        val loadedAdapterResponseInfo = responseInfo.loadedAdapterResponseInfo
        bundle.putString("ad_source_name", loadedAdapterResponseInfo?.adSourceName)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return bundle
}

/**
 * The JvmName keeps this receiver form apart on the JVM from the top-level function of the same
 * name, which takes the same parameter type.
 */
@JvmName("responseInfoAd") fun ResponseInfo?.getResponseInfoAd(): Bundle = getResponseInfoAd(this)

/**
 * Only Exception is caught, so Errors still propagate. Caught exceptions are printed and recorded
 * as non-fatals in Crashlytics.
 */
fun runCatchingRE(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}


/**
 * The inter config takes priority: the native-banner entry is serialized only when no inter entry
 * exists for the namespace. Returns null when neither exists.
 */
fun getAdsConfigForNameSpace(nameSpace: String): String? {
    val inter = AdsConfig.getInter(nameSpace)
    if (inter != null) {
        return AdsConfig.gson.toJson(inter)
    }
    val nativeBanner = AdsConfig.getNativeBanner(nameSpace)
    if (nativeBanner != null) {
        return AdsConfig.gson.toJson(nativeBanner)
    }
    return null
}

/**
 * Serializes with the shared AdsConfig gson and returns null when no splash config is set.
 */
fun getAdsConfigForSplash(): String? {
    val splash = AdsConfig.splashAds
    if (splash != null) {
        return AdsConfig.gson.toJson(splash)
    }
    return null
}

/**
 * Returns the entity itself, not JSON as the sibling helpers do.
 */
fun getAdsConfigForInterAll(): InterAdsEntity? {
    return AdsConfig.interAdsConfig
}

/**
 * Returns the reward config as JSON, or null when it is absent.
 */
fun getAdsConfigForRewarded(): String? {
    val interAdsConfig = AdsConfig.rewardAdsConfig
    if (interAdsConfig != null) {
        val gson = AdsConfig.gson
        return gson.toJson(interAdsConfig)
    }
    return null
}

fun setAdmobAppId(context: Context) {
    try {
        // Parsing first means admobAppId holds the parsed value before it is written below.
        AdsConfig.ensureAdsParsed()
        val bundle = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData

        // A null metaData throws here and lands in the catch, as does any failure in the package
        // lookup.
        bundle.putString("com.google.android.gms.ads.APPLICATION_ID", AdsConfig.admobAppId)

        AdsLogger.log("setAdmobAppId: ${AdsConfig.admobAppId}")
    } catch (e: Exception) {
        e.printStackTrace()
        AdsLogger.log("setAdmobAppId with exception: ${e.message}")
    }
}

/*
 * Hooks into the ad library's callbacks, but only two of them do any work. Each impression adds
 * one to a counter held in memory, and each interstitial impression also adds one to a count kept
 * in shared preferences. Each paid-value event has its revenue converted from micros and is sent
 * to AppsFlyer as AdMob-mediated ad revenue. The other callbacks are empty or just call the
 * interface's default.
 */
package app.events

import android.os.Bundle
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.enums.AdType
import app.prefs.PrefsHolder
import app.analytics.AnalyticsLogger

class AdEventCallback : TAdCallback {
    override fun onAdLoaded(adUnit: String, adType: AdType, adInfo: Bundle) {
    }

    override fun onLoadAd(adUnit: String, adType: AdType) {
    }

    override fun onAdCallToShow(adUnit: String, adType: AdType) {
        super.onAdCallToShow(adUnit, adType)
    }

    override fun onAdFailedToLoad(adUnit: String, adType: AdType, error: LoadAdError) {
    }

    override fun onNetworkNotAvailable() {
        super.onNetworkNotAvailable()
    }

    override fun onAdFailedToShowFullScreenContent(
        adUnit: String,
        adType: AdType,
        adError: AdError,
    ) {
    }

    override fun onAdClicked(adUnit: String, adType: AdType, adInfo: Bundle) {
    }

    override fun onAdSwipeGestureClicked(adUnit: String, adType: AdType) {
    }

    override fun onAdDismissedFullScreenContent(adUnit: String, adType: AdType) {
    }

    override fun onAdImpression(adUnit: String, adType: AdType) {
        AnalyticsLogger.impressionCount += 1
        if (adType == AdType.Inter) {
            // Reads the stored count, which defaults to 0, so the first interstitial impression
            // stores 1; apply() writes it to disk in the background.
            val newInterImpressionCount = PrefsHolder.sharedPref.getLong(
                "INTER_AD_IMPRESSION_COUNT",
                0
            ) + 1
            PrefsHolder.sharedPref.edit().putLong(
                "INTER_AD_IMPRESSION_COUNT",
                newInterImpressionCount
            ).apply()
        }
    }

    override fun onAdShowedFullScreenContent(adUnit: String, adType: AdType) {
    }

    override fun onAdOpened(adUnit: String, adType: AdType) {
    }

    override fun onAdClosed(adUnit: String, adType: AdType) {
    }

    override fun onPaidValueListener(adInfo: Bundle) {
        // Any Throwable from parsing, building the revenue data or the AppsFlyer call is caught,
        // so a paid event never reaches the ad library as an exception.
        try {
            // A missing or non-numeric revenue_micros becomes 0.0, which the check below then
            // skips.
            val adRevenue = adInfo.getString("revenue_micros")?.toDoubleOrNull() ?: 0.0
            // Turns micros into whole units, for example "2500" becomes 0.0025.
            val adRevenueMicro = adRevenue / 1000000
            if (adRevenueMicro != 0.0) {
                val adRevenueSource = adInfo.getString("ad_network_adapter") ?: ""
                // The currency falls back to USD only when currency_code is missing.
                val currency = adInfo.getString("currency_code") ?: "USD"
                val adRevenueData = AFAdRevenueData(
                    adRevenueSource,
                    MediationNetwork.GOOGLE_ADMOB,
                    currency,
                    adRevenueMicro
                )

                // Either value is null when its key is not in the bundle.
                val additionalParams = mapOf(
                    "ad_unit" to adInfo.getString("ad_unit_id"),
                    "ad_type" to adInfo.getString("ad_type")
                )

                AppsFlyerLib.getInstance().logAdRevenue(adRevenueData, additionalParams)
            }
        } catch (e: Throwable) {
            // Revenue reporting failures are ignored.
        }

    }
}

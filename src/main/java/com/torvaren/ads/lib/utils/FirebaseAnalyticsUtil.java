package com.torvaren.ads.lib.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reports the revenue of a paid ad impression to Analytics.
 */
public final class FirebaseAnalyticsUtil {
    private FirebaseAnalyticsUtil() {
    }

    public static void logPaidAdImpression(Context context, AdValue adValue, String adUnitId, String network) {
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        params.putString("ad_network", network);
        // Revenue comes in micros; 1500 micros is 0.0015 of the currency.
        params.putDouble("value", adValue.getValueMicros() / 1_000_000.0);
        params.putString("currency", adValue.getCurrencyCode());
        params.putInt("precision", adValue.getPrecisionType());
        FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression", params);
    }
}

// Stand-in for AppsFlyer (not served): attribution; ad revenue is logged to logcat and dropped.
package com.appsflyer;

import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private AppsFlyerLib() {}
    public static AppsFlyerLib getInstance() { return INSTANCE; }
    public void logAdRevenue(AFAdRevenueData data, Map<String, ?> additionalParameters) {
        android.util.Log.d("AppsFlyer", "ad revenue " + data + " " + additionalParameters);
    }
}

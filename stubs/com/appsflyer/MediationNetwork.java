// Stand-in for AppsFlyer (not served): the mediation networks of ad revenue.
package com.appsflyer;

public enum MediationNetwork {
    GOOGLE_ADMOB, APPLOVIN_MAX, IRONSOURCE, CUSTOM_MEDIATION;
}

// Stand-in for the InMobi SDK (not served): it is never initialized here.
package com.inmobi.sdk;

import org.json.JSONObject;

public final class InMobiSdk {
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";

    private static JSONObject gdprConsent;

    private InMobiSdk() {}

    public static boolean isSDKInitialized() { return false; }
    public static void updateGDPRConsent(JSONObject consent) { gdprConsent = consent; }
}

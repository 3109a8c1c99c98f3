// Stand-in for the DT Exchange (Inneractive) SDK (not served): privacy values are kept.
package com.fyber.inneractive.sdk.external;

public final class InneractiveAdManager {
    private static boolean gdprConsent;
    private static String gdprConsentString;
    private static String usPrivacyString;

    private InneractiveAdManager() {}

    public static void setGdprConsent(boolean consent) { gdprConsent = consent; }
    public static void setGdprConsentString(String value) { gdprConsentString = value; }
    public static void setUSPrivacyString(String value) { usPrivacyString = value; }
}

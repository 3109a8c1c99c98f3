package com.torvaren.ads.lib.model;

import android.content.Context;

/**
 * Switches and ad unit ids of the library's interstitials. No interstitial unit is configured in
 * this app, so every key is empty.
 */
public class AdmobModel {
    /** The least time between two interstitials, in ms. */
    public static long interstitialInterval = 20000L;
    public static boolean isDisableBanner = false;
    public static boolean isDisableInters = false;
    public static boolean isFreeInterIntro = false;
    public static boolean isFreeInterPlayPiano = false;
    /** Shows a toast on each interstitial load, for testing. */
    public static boolean isShowToast = false;

    /** The interstitial unit id of one of the AdsUtils INTER_ slot keys. */
    public String getKeyInterstitial(Context context, String key) {
        return "";
    }

    public String getKeyBanner(Context context) {
        return "";
    }

    public String getKeyInterstitialIntro(Context context) {
        return "";
    }

    public String getKeyInterstitialPlayPiano(Context context) {
        return "";
    }

    public String getKeyInterstitialPlayPianoFromQuiz(Context context) {
        return "";
    }

    public String getKeyInterstitialShortcutPiano(Context context) {
        return "";
    }
}

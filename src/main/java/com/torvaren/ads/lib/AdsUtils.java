/*
 * Process-wide ad controller for an Android app built on the Google Mobile Ads SDK: it keeps
 * loaded interstitial and native ads in static slots, requests them, shows them, and renders
 * native and banner ads into caller-supplied FrameLayout containers. Each show method finishes by
 * calling onNextActivity on the given ActionAdsListener, so callers can place navigation there
 * whether or not an ad appears. With the constant switch-off guards as written, every load method
 * returns before requesting anything, every interstitial show method calls onNextActivity at once,
 * and most view methods clear and hide their container. State shared across methods includes the
 * static ad slots, the mapLoading in-flight guard, the mapNativeCache timestamps, and the
 * isShowInterstitialAds and SKIP_OPEN_RESUME flags. Load methods use the application context that
 * getInstance stores, so they do nothing until getInstance has run with BaseApp available.
 */
package com.torvaren.ads.lib;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.torvaren.ads.lib.banner.AdmobAdaptiveBanner;
import com.torvaren.ads.lib.banner.CollapsibleBanner;
import com.torvaren.ads.lib.callback.ActionAdsListener;
import com.torvaren.ads.lib.manager.ActivityManager;
import com.torvaren.ads.lib.manager.DialogManager;
import com.torvaren.ads.lib.model.AdmobModel;
import com.torvaren.ads.lib.open.OpenAdManager;
import com.torvaren.ads.lib.utils.FirebaseAnalyticsUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

/**
 * Nearly all state is static, so every caller shares the same ad slots no matter which reference
 * it holds; the instance itself carries only the context, the AdmobModel and the OpenAdManager.
 */
public class AdsUtils {
    /**
     * These NATIVE_ names are the logical slot keys accepted by setNative and getNativeAdMenu, and
     * they are also the keys of mapNativeCache; a name that matches no case in those switches
     * falls through to nativeTmp on read and is not stored on write.
     */
    public static final String NATIVE_DOUBLE_KEY = "NATIVE_DOUBLE_KEY";
    public static final String NATIVE_WELCOME = "NATIVE_WELCOME";
    public static final String NATIVE_AD_MENU = "NATIVE_AD_MENU";
    public static final String NATIVE_DRUMSET = "NATIVE_DRUMSET";
    public static final String NATIVE_GUITAR = "NATIVE_GUITAR";
    public static final String NATIVE_SAXOPHONE = "NATIVE_SAXOPHONE";
    public static final String NATIVE_PIANO = "NATIVE_PIANO";
    public static final String NATIVE_AD_EXIT = "NATIVE_AD_EXIT";
    public static final String NATIVE_AD_MANAGER_FILES = "NATIVE_AD_MANAGER_FILES";
    public static final String NATIVE_AD_THEME = "NATIVE_AD_THEME";
    public static final String NATIVE_AD_LANGUAGE = "NATIVE_AD_LANGUAGE";
    public static final String NATIVE_QUIZ = "NATIVE_QUIZ";
    /**
     * These INTER_ names are the logical keys for getInterstitialAds, setInterstitialAds,
     * loadInter and showInter; AdmobModel.getKeyInterstitial turns one into the ad-unit id used
     * for the request.
     */
    public static final String INTER_SHORTCUT = "INTER_SHORTCUT";
    public static final String INTER_QUIZ = "INTER_QUIZ";
    public static final String INTER_PLAY_PIANO = "INTER_PLAY_PIANO";
    public static final String INTER_INTRO = "INTER_INTRO";
    public static final String TIME_CONFIG_SHOW = "time_config_show";
    public static final String TIME_CONFIG_SHOW_OPEN = "TIME_CONFIG_SHOW_OPEN";
    /**
     * Every click handler in this class (native loader, loadNativeAndSetView and loadBanner) sets
     * this to true, and this class only ever sets it to true.
     */
    public static Boolean SKIP_OPEN_RESUME = false;
    private static final long TIME_SHOW_OFF_SET = AdmobModel.interstitialInterval;
    private static final int MIN_TIME = 3;
    private static final int MAX_TIME = 10;
    /**
     * Lazily created singleton; it is public, so it can be read directly, but only getInstance
     * creates it and fills in its model and context.
     */
    public static AdsUtils adsUtils;
    private static final long MIN_TIME_TO_REQUEST_NATIVE = 1000 * 60; //1 phút
    private static final String TAG = "AdmobInterstitial";
    private InterstitialAd interstitialAd;
    /**
     * Set to true when an interstitial is shown or fails to show, and set back to false only on
     * dismissal, so after a failed show it stays true until some later ad is dismissed.
     */
    public static Boolean isShowInterstitialAds = false;
    private AdmobModel admobModel;
    private RewardedAd rewardedThemeAd;
    /**
     * Each interstitial slot holds at most one loaded ad. The show methods null their slot after a
     * dismissal or a failed show, so the same ad object is not shown twice and the next show needs
     * a fresh load or a borrowed ad.
     */
    public static InterstitialAd interstitialAdIntro;
    public static InterstitialAd interstitialAdPlayPiano;
    public static InterstitialAd interstitialAdPlayPianoFromQuiz;
    public static InterstitialAd interstitialAdManagerFiles;
    public static InterstitialAd interstitialAdRecord;
    public static InterstitialAd interstitialAdTheme;
    public static InterstitialAd interstitialAdWelcome;
    public static InterstitialAd interstitialAdExitApp;
    public static InterstitialAd interstitialAdLanguage;
    public static InterstitialAd interstitialAdShortcutPiano;
    /**
     * Native slots, written through setNative and read through getNativeAdMenu or the fallback
     * chain in getNativeAdExit.
     */
    public static NativeAd nativeSaxophone;
    public static NativeAd nativeDrumset;
    public static NativeAd nativePiano;
    public static NativeAd nativeGuitar;
    public static NativeAd nativeAdExit;
    public static NativeAd nativeAdManagerFiles;
    public static NativeAd nativeAdTheme;
    public static NativeAd nativeAdMenu;
    public static NativeAd nativeQuiz;
    public static NativeAd nativeAdLanguage;
    public static NativeAd nativeWelcome;
    public static NativeAd nativeAdDoubleKey;
    /**
     * Last-resort value returned by getNativeAdExit and getNativeAdMenu; no method here sets it to
     * anything other than null.
     */
    public static NativeAd nativeTmp;
    public static Boolean isSelectFile = false;
    public static int countToShowInter = 0;
    public static boolean isEnableLogProduct = false;
    public static Boolean isAllowPermission = true;
    /**
     * Maps a NATIVE_ key to the epoch-millisecond time of the most recent setNative call for that
     * key; getNativeAdMenu uses it to treat stored ads as stale.
     */
    public static Map<String, Long> mapNativeCache = new HashMap<>();
    /**
     * In-flight request guard: a key is put here just before a request starts and removed in the
     * success, failure and exception paths. While a key is present, further load calls for it
     * return at once, so a load path that never removes its key would block that key for the rest
     * of the process.
     */
    public static Map<String, Boolean> mapLoading = new HashMap<>();
    /**
     * Application context refreshed by getInstance; the interstitial load methods return early
     * while it is null.
     */
    private Context context;
    private Timer timerSplash;
    public OpenAdManager openAdManager = new OpenAdManager();

    /**
     * Private so that instances are created only through getInstance.
     */
    private AdsUtils() {
    }

    /**
     * Creation and context refresh both run inside a lock on the class, so two threads cannot each
     * create an instance. The AdmobModel is created once together with the instance, and the
     * context is reassigned on every call.
     */
    public static AdsUtils getInstance() {
        synchronized (AdsUtils.class) {
            if (adsUtils == null) {
                adsUtils = new AdsUtils();
                adsUtils.admobModel = new AdmobModel();
            }
            // The context is refreshed on each call rather than only at creation, so an instance
            // first obtained before BaseApp was ready picks up a context on a later call.
            if (BaseApp.newInstance() != null) {
                adsUtils.context = BaseApp.newInstance().getApplicationContext();
            }
        }
        return adsUtils;
    }

    /**
     * Builds a fresh request on each call and attaches AppLovin network extras with audio muted,
     * so any mediated AppLovin ad starts silent; every ad request in this class goes through here.
     */
    @NonNull
    public static AdRequest getAdsRequest() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addNetworkExtrasBundle(ApplovinAdapter.class, new AppLovinExtras.Builder().setMuteAudio(true).build());
        return adRequestBuilder.build();
    }

    /**
     * Returns the first non-null slot in a fixed priority order, with the exit slot first and
     * nativeTmp last. For example, with the exit slot empty and both the menu and theme slots
     * loaded, the menu ad is returned. Unlike getNativeAdMenu, it applies no age check.
     */
    public static NativeAd getNativeAdExit() {
        if (nativeAdExit != null) {
            return nativeAdExit;
        } else if (nativeAdMenu != null) {
            return nativeAdMenu;
        } else if (nativeAdDoubleKey != null) {
            return nativeAdDoubleKey;
        } else if (nativeAdLanguage != null) {
            return nativeAdLanguage;
        } else if (nativeAdTheme != null) {
            return nativeAdTheme;
        } else if (nativeAdManagerFiles != null) {
            return nativeAdManagerFiles;
        } else if (nativePiano != null) {
            return nativePiano;
        } else if (nativeGuitar != null) {
            return nativeGuitar;
        } else if (nativeSaxophone != null) {
            return nativeSaxophone;
        } else if (nativeDrumset != null) {
            return nativeDrumset;
        } else if (nativeWelcome != null) {
            return nativeWelcome;
        } else if (nativeQuiz != null) {
            return nativeQuiz;
        } else {
            return nativeTmp;
        }
    }

    /**
     * Drops the references in all native slots, including nativeTmp, but leaves mapNativeCache
     * untouched, so old timestamps stay until setNative overwrites them.
     */
    public static void clearAllNative() {
        nativeAdExit = null;
        nativeAdMenu = null;
        nativeAdDoubleKey = null;
        nativeAdLanguage = null;
        nativeAdTheme = null;
        nativeAdManagerFiles = null;
        nativePiano = null;
        nativeGuitar = null;
        nativeSaxophone = null;
        nativeDrumset = null;
        nativeWelcome = null;
        nativeQuiz = null;
        nativeTmp = null;
    }

    /**
     * Returns the stored ad for a logical key, or null when that ad is considered stale; an empty
     * or null key returns nativeTmp. A key not listed in the switch also returns nativeTmp.
     */
    public static NativeAd getNativeAdMenu(String keyByName) {
        if (TextUtils.isEmpty(keyByName)) {
            return nativeTmp;
        }
        Long timeShowed = mapNativeCache.get(keyByName);
        // The exit slot is exempt from the age check, so a stored exit ad is returned however old
        // it is.
        if (!NATIVE_AD_EXIT.equals(keyByName)) {
            if (timeShowed != null) {
                // Stale means more than 12000 ms since setNative last stored this key. For
                // example, an ad stored at time T is still returned at T+11000 but returns null at
                // T+13000, and callers then request a new ad. A key never passed to setNative has
                // no timestamp and is not treated as stale.
                if (System.currentTimeMillis() - timeShowed > 12000L) {
                    return null;
                }
            }
        }
        switch (keyByName) {
            case NATIVE_AD_MENU:
                return nativeAdMenu;
            case NATIVE_AD_EXIT:
                return nativeAdExit;
            case NATIVE_DOUBLE_KEY:
                return nativeAdDoubleKey;
            case NATIVE_AD_LANGUAGE:
                return nativeAdLanguage;
            case NATIVE_AD_THEME:
                return nativeAdTheme;
            case NATIVE_AD_MANAGER_FILES:
                return nativeAdManagerFiles;
            case NATIVE_PIANO:
                return nativePiano;
            case NATIVE_GUITAR:
                return nativeGuitar;
            case NATIVE_SAXOPHONE:
                return nativeSaxophone;
            case NATIVE_DRUMSET:
                return nativeDrumset;
            case NATIVE_WELCOME:
                return nativeWelcome;
            case NATIVE_QUIZ:
                return nativeQuiz;
        }
        return nativeTmp;
    }

    /**
     * Only checks the play-piano slot, so an ad held in another slot that showAdsPlayPiano could
     * borrow through loadAdsPlayPiano does not count here.
     */
    public boolean checkAdsPianoAvailable() {
        return interstitialAdPlayPiano != null;
    }

    /**
     * Returns the single AdmobModel created alongside the instance; it is never replaced
     * afterwards.
     */
    public AdmobModel getAdsModel() {
        return admobModel;
    }

    //Splash
    public void loadAdsIntro() {
        // Guards run in a fixed order: free-intro flag, switch-off, the global disable flag, an
        // intro ad already held, missing context, empty unit id, then a request already in flight.
        // Only when all of them pass does it mark the unit id in mapLoading and call
        // InterstitialAd.load.
        if (AdmobModel.isFreeInterIntro) {
            return;
        }

        if (true) { // ads are switched off
            return;
        }
        if (AdmobModel.isDisableInters) {
            return;
        }
        if (interstitialAdIntro != null) {
            return;
        }
        if (context == null) {
            return;
        }
        String key = admobModel.getKeyInterstitialIntro(context);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Keyed by the ad-unit id, so a second call made while the first request is still pending
        // does not start a duplicate request.
        if (mapLoading.containsKey(key)) {
            return;
        }
        mapLoading.put(key, true);

        // Any Throwable from starting the load is caught so the mapLoading entry is removed and
        // the method returns normally instead of leaving the key blocked.
        try {
            InterstitialAd.load(context,
                    key,
                    getAdsRequest(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ads) {
                            // The slot is filled before the guard entry is removed, so a caller
                            // arriving between the two steps sees a loaded ad rather than starting
                            // a new request.
                            interstitialAdIntro = ads;
                            mapLoading.remove(key);
                            interstitialAdIntro.setOnPaidEventListener(adValue -> {
                                Log.e("FirebaseAnalyticsUtil", "OnPaidEvent getInterstitialAds:"
                                        + adValue.getValueMicros());
                                FirebaseAnalyticsUtil.logPaidAdImpression(context,
                                        adValue,
                                        interstitialAd.getAdUnitId(),
                                        interstitialAd.getResponseInfo().getMediationAdapterClassName() + "_interstitial");
                            });
                        }


                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // A failed load leaves the slot empty and frees the unit id, so the
                            // next call to loadAdsIntro can try again.
                            interstitialAdIntro = null;
                            mapLoading.remove(key);
                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
            interstitialAdIntro = null;
            mapLoading.remove(key);
        }
    }

    /**
     * The early-return paths call onNextActivity without a null check, so the listener must be
     * non-null. The ad is shown only when the activity is non-null and an intro ad is held;
     * otherwise the caller continues at once.
     */
    public void showAdsIntro(Activity activity, ActionAdsListener actionAdsListener) {
        if (AdmobModel.isFreeInterIntro) {
            actionAdsListener.onNextActivity();
            return;
        }

        if (true) { // ads are switched off
            actionAdsListener.onNextActivity();
            return;
        }
        if (interstitialAdIntro == null) {
            actionAdsListener.onNextActivity();
            return;
        }

        // The paid-event listener is set again at show time and reports the ad's own unit id, plus
        // its mediation adapter class name with "_interstitial" appended, to
        // FirebaseAnalyticsUtil.
        interstitialAdIntro.setOnPaidEventListener(adValue -> {
            Log.e("FirebaseAnalyticsUtil", "OnPaidEvent loadInterstitialAds:" + adValue.getValueMicros());
            FirebaseAnalyticsUtil.logPaidAdImpression(context,
                    adValue,
                    interstitialAdIntro.getAdUnitId(),
                    interstitialAdIntro.getResponseInfo().getMediationAdapterClassName() + "_interstitial");
        });

        if (activity != null) {
            // The content callback is set and the ad is shown inside the runnable passed to
            // DialogManager.showDialogAutoDismiss, so nothing is shown until that runnable runs.
            DialogManager.showDialogAutoDismiss(activity, () -> {
                try {
                    // The callback is set before show so that show, dismiss and failure events
                    // from this display reach it.
                    interstitialAdIntro.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            // A failed show empties the intro slot so the same ad is not retried,
                            // and it sets isShowInterstitialAds to true.
                            interstitialAdIntro = null;
                            isShowInterstitialAds = true;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            isShowInterstitialAds = true;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // On dismissal the flag is cleared and the slot emptied before
                            // navigation continues, so the next screen sees no ad still marked as
                            // showing.
                            super.onAdDismissedFullScreenContent();
                            isShowInterstitialAds = false;
                            interstitialAdIntro = null;
                            if (actionAdsListener != null) {
                                actionAdsListener.onNextActivity();
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }
                    });
                    if (activity != null) {
                        interstitialAdIntro.show(activity);
                    }
                } catch (Throwable throwable) {
                    if (actionAdsListener != null) {
                        actionAdsListener.onNextActivity();
                    }
                }
            });
        } else {
            if (actionAdsListener != null) {
                actionAdsListener.onNextActivity();
            }
        }
    }

    /**
     * Unlike loadAdsIntro, the context check comes first, before the free and switch-off checks.
     */
    public void loadAdsPlayPiano() {
        if (context == null) {
            return;
        }
        if (AdmobModel.isFreeInterPlayPiano) {
            return;
        }

        if (true) { // ads are switched off
            return;
        }
        if (AdmobModel.isDisableInters) {
            return;
        }
        if (interstitialAdPlayPiano != null) {
            return;
        }


        // Borrows an ad already held in another slot instead of requesting one. The checks run in
        // sequence and each non-null slot overwrites the previous choice, so the last non-null
        // slot wins: with both the intro and welcome slots loaded, the welcome ad is used. The
        // borrowed object stays referenced by its original slot as well.
        if (interstitialAdIntro != null) {
            interstitialAdPlayPiano = interstitialAdIntro;
        }
        if (interstitialAdTheme != null) {
            interstitialAdPlayPiano = interstitialAdTheme;
        }
        if (interstitialAdRecord != null) {
            interstitialAdPlayPiano = interstitialAdRecord;
        }
        if (interstitialAdManagerFiles != null) {
            interstitialAdPlayPiano = interstitialAdManagerFiles;
        }
        if (interstitialAdWelcome != null) {
            interstitialAdPlayPiano = interstitialAdWelcome;
        }
        // When an ad was borrowed, no network request is made.
        if (interstitialAdPlayPiano != null) {
            return;
        }
        if (AdmobModel.isShowToast) {
            Toast.makeText(context, "Request ads piano", Toast.LENGTH_SHORT).show();
        }

        String key = admobModel.getKeyInterstitialPlayPiano(context);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (mapLoading.containsKey(key)) {
            return;
        }
        mapLoading.put(key, true);
        InterstitialAd.load(context,
                key,
                getAdsRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ads) {
                        // Stores the new ad before freeing the guard, the same order used in
                        // loadAdsIntro.
                        interstitialAdPlayPiano = ads;
                        if (AdmobModel.isShowToast) {
                            Toast.makeText(context, "Request Success", Toast.LENGTH_LONG).show();
                        }
                        mapLoading.remove(key);
                        interstitialAdPlayPiano.setOnPaidEventListener(adValue -> {
                            Log.e("FirebaseAnalyticsUtil", "OnPaidEvent getInterstitialAds:"
                                    + adValue.getValueMicros());
                            FirebaseAnalyticsUtil.logPaidAdImpression(context,
                                    adValue,
                                    interstitialAd.getAdUnitId(),
                                    interstitialAd.getResponseInfo().getMediationAdapterClassName() + "_interstitial");
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAdPlayPiano = null;
                        if (AdmobModel.isShowToast) {
                            Toast.makeText(context, loadAdError.toString(), Toast.LENGTH_LONG).show();
                        }
                        mapLoading.remove(key);
                    }
                });
    }

    /**
     * The listener must be non-null for the early paths. When no ad is held, the caller continues
     * first and a load is started afterwards, so the next call may find an ad ready.
     */
    public void showAdsPlayPiano(ActionAdsListener actionAdsListener) {
        if (AdmobModel.isFreeInterPlayPiano) {
            actionAdsListener.onNextActivity();
            return;
        }

        if (true) { // ads are switched off
            actionAdsListener.onNextActivity();
            return;
        }
        if (interstitialAdPlayPiano == null) {
            actionAdsListener.onNextActivity();
            loadAdsPlayPiano();
            return;
        }

        interstitialAdPlayPiano.setOnPaidEventListener(adValue -> {
            Log.e("FirebaseAnalyticsUtil", "OnPaidEvent loadInterstitialAds:" + adValue.getValueMicros());
            FirebaseAnalyticsUtil.logPaidAdImpression(context,
                    adValue,
                    interstitialAdPlayPiano.getAdUnitId(),
                    interstitialAdPlayPiano.getResponseInfo().getMediationAdapterClassName() + "_interstitial");
        });

        // The ad is shown over the activity that ActivityManager reports as topmost; if there is
        // none, the caller continues without an ad.
        Activity activity = ActivityManager.getTopActivity();
        if (activity != null) {
            DialogManager.showDialogAutoDismiss(activity, () -> {
                try {
                    interstitialAdPlayPiano.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            interstitialAdPlayPiano = null;
                            isShowInterstitialAds = true;
                            if (actionAdsListener != null) {
                                actionAdsListener.onNextActivity();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            isShowInterstitialAds = true;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // On dismissal the slot is cleared and a replacement is requested
                            // before the caller continues, so the next play-piano show has a
                            // chance to find a loaded ad.
                            super.onAdDismissedFullScreenContent();
                            isShowInterstitialAds = false;
                            interstitialAdPlayPiano = null;
                            loadAdsPlayPiano();
                            if (actionAdsListener != null) {
                                actionAdsListener.onNextActivity();
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }
                    });
                    if (activity != null) {
                        interstitialAdPlayPiano.show(activity);
                    }
                } catch (Throwable throwable) {
                    if (actionAdsListener != null) {
                        actionAdsListener.onNextActivity();
                    }
                }
            });
        } else {
            if (actionAdsListener != null) {
                actionAdsListener.onNextActivity();
            }
        }

    }

    /**
     * Same guard-and-load pattern as loadAdsPlayPiano, but without a free-interstitial check and
     * without borrowing from other slots.
     */
    public void loadAdsPlayPianoFromQuiz() {
        if (true) { // ads are switched off
            return;
        }
        if (AdmobModel.isDisableInters) {
            return;
        }
        if (interstitialAdPlayPianoFromQuiz != null) {
            return;
        }
        if (context == null) {
            return;
        }

        String key = admobModel.getKeyInterstitialPlayPianoFromQuiz(context);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (mapLoading.containsKey(key)) {
            return;
        }
        mapLoading.put(key, true);

        InterstitialAd.load(context,
                key,
                getAdsRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ads) {
                        interstitialAdPlayPianoFromQuiz = ads;
                        if (AdmobModel.isShowToast) {
                            Toast.makeText(context, "Request Success", Toast.LENGTH_LONG).show();
                        }
                        mapLoading.remove(key);
                        interstitialAdPlayPianoFromQuiz.setOnPaidEventListener(adValue -> {
                            Log.e("FirebaseAnalyticsUtil", "OnPaidEvent getInterstitialAds:"
                                    + adValue.getValueMicros());
                            FirebaseAnalyticsUtil.logPaidAdImpression(context,
                                    adValue,
                                    interstitialAd.getAdUnitId(),
                                    interstitialAd.getResponseInfo().getMediationAdapterClassName() + "_interstitial");
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAdPlayPianoFromQuiz = null;
                        if (AdmobModel.isShowToast) {
                            Toast.makeText(context, loadAdError.toString(), Toast.LENGTH_LONG).show();
                        }
                        mapLoading.remove(key);
                    }
                });
    }

    /**
     * The caller supplies the activity rather than the method reading the topmost one; a null
     * activity skips straight to onNextActivity.
     */
    public void showAdsPlayPianoFromQuiz(Activity activity, ActionAdsListener actionAdsListener) {
        if (true) { // ads are switched off
            actionAdsListener.onNextActivity();
            return;
        }
        if (interstitialAdPlayPianoFromQuiz == null) {
            actionAdsListener.onNextActivity();
            return;
        }

        interstitialAdPlayPianoFromQuiz.setOnPaidEventListener(adValue -> {
            Log.e("FirebaseAnalyticsUtil", "OnPaidEvent loadInterstitialAds:" + adValue.getValueMicros());
            FirebaseAnalyticsUtil.logPaidAdImpression(context,
                    adValue,
                    interstitialAdPlayPianoFromQuiz.getAdUnitId(),
                    interstitialAdPlayPianoFromQuiz.getResponseInfo().getMediationAdapterClassName() + "_interstitial");
        });

        if (activity != null) {
            DialogManager.showDialogAutoDismiss(activity, () -> {
                try {
                    interstitialAdPlayPianoFromQuiz.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            interstitialAdPlayPianoFromQuiz = null;
                            isShowInterstitialAds = true;
                            if (actionAdsListener != null) {
                                actionAdsListener.onNextActivity();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            isShowInterstitialAds = true;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            isShowInterstitialAds = false;
                            // The slot is cleared before loadAdsPlayPianoFromQuiz is called,
                            // because that method returns at once while the slot still holds an
                            // ad.
                            interstitialAdPlayPianoFromQuiz = null;
                            loadAdsPlayPianoFromQuiz();
                            if (actionAdsListener != null) {
                                actionAdsListener.onNextActivity();
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }
                    });
                    if (activity != null) {
                        interstitialAdPlayPianoFromQuiz.show(activity);
                    }
                } catch (Throwable throwable) {
                    if (actionAdsListener != null) {
                        actionAdsListener.onNextActivity();
                    }
                }
            });
        } else {
            if (actionAdsListener != null) {
                actionAdsListener.onNextActivity();
            }
        }
    }

    /**
     * Applies the same last-non-null-wins borrowing chain as loadAdsPlayPiano. The context check
     * comes after the borrowing, so borrowing happens even when the context is null.
     */
    public void loadAdsShortcutPiano() {
        if (true) { // ads are switched off
            return;
        }
        if (AdmobModel.isDisableInters) {
            return;
        }
        if (interstitialAdShortcutPiano != null) {
            return;
        }

        if (interstitialAdIntro != null) {
            interstitialAdShortcutPiano = interstitialAdIntro;
        }
        if (interstitialAdTheme != null) {
            interstitialAdShortcutPiano = interstitialAdTheme;
        }
        if (interstitialAdRecord != null) {
            interstitialAdShortcutPiano = interstitialAdRecord;
        }
        if (interstitialAdManagerFiles != null) {
            interstitialAdShortcutPiano = interstitialAdManagerFiles;
        }
        if (interstitialAdWelcome != null) {
            interstitialAdShortcutPiano = interstitialAdWelcome;
        }
        if (context == null) {
            return;
        }
        if (AdmobModel.isShowToast) {
            Toast.makeText(context, "Request ads piano", Toast.LENGTH_SHORT).show();
        }
        String key = admobModel.getKeyInterstitialShortcutPiano(context);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (mapLoading.containsKey(key)) {
            return;
        }
        mapLoading.put(key, true);
        InterstitialAd.load(context,
                key,
                getAdsRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ads) {
                        interstitialAdShortcutPiano = ads;
                        if (AdmobModel.isShowToast) {
                            Toast.makeText(context, "Request Success", Toast.LENGTH_LONG).show();
                        }
                        mapLoading.remove(key);
                        interstitialAdShortcutPiano.setOnPaidEventListener(adValue -> {
                            Log.e("FirebaseAnalyticsUtil", "OnPaidEvent getInterstitialAds:"
                                    + adValue.getValueMicros());
                            FirebaseAnalyticsUtil.logPaidAdImpression(context,
                                    adValue,
                                    interstitialAd.getAdUnitId(),
                                    interstitialAd.getResponseInfo().getMediationAdapterClassName() + "_interstitial");
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAdShortcutPiano = null;
                        if (AdmobModel.isShowToast) {
                            Toast.makeText(context, loadAdError.toString(), Toast.LENGTH_LONG).show();
                        }
                        mapLoading.remove(key);
                    }
                });
    }

    /**
     * Uses the same flow as showAdsPlayPiano: with no ad held the caller continues at once;
     * otherwise the ad is shown over the topmost activity, and on dismissal the slot is cleared
     * and refilled.
     */
    public void showAdsShortcutPiano(ActionAdsListener actionAdsListener) {
        if (true) { // ads are switched off
            actionAdsListener.onNextActivity();
            return;
        }
        if (interstitialAdShortcutPiano == null) {
            actionAdsListener.onNextActivity();
            return;
        }

        interstitialAdShortcutPiano.setOnPaidEventListener(adValue -> {
            Log.e("FirebaseAnalyticsUtil", "OnPaidEvent loadInterstitialAds:" + adValue.getValueMicros());
            FirebaseAnalyticsUtil.logPaidAdImpression(context,
                    adValue,
                    interstitialAdShortcutPiano.getAdUnitId(),
                    interstitialAdShortcutPiano.getResponseInfo().getMediationAdapterClassName() + "_interstitial");
        });

        Activity activity = ActivityManager.getTopActivity();
        if (activity != null) {
            DialogManager.showDialogAutoDismiss(activity, () -> {
                try {
                    interstitialAdShortcutPiano.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            interstitialAdShortcutPiano = null;
                            isShowInterstitialAds = true;
                            if (actionAdsListener != null) {
                                actionAdsListener.onNextActivity();
                            }
                            Log.d("glagaghagla", "=== 111");
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            isShowInterstitialAds = true;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            isShowInterstitialAds = false;
                            // Clearing the slot first lets loadAdsShortcutPiano get past its
                            // already-held check.
                            interstitialAdShortcutPiano = null;
                            loadAdsShortcutPiano();
                            if (actionAdsListener != null) {
                                actionAdsListener.onNextActivity();
                            }
                            Log.d("glagaghagla", "=== 222");
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }
                    });
                    if (activity != null) {
                        interstitialAdShortcutPiano.show(activity);
                    }
                } catch (Throwable throwable) {
                    if (actionAdsListener != null) {
                        actionAdsListener.onNextActivity();
                    }
                }
            });
        } else {
            if (actionAdsListener != null) {
                actionAdsListener.onNextActivity();
            }
        }

    }

    /**
     * A held intro ad takes priority over every key, so, for example,
     * getInterstitialAds(INTER_QUIZ) returns the intro ad whenever one is loaded. An empty key or
     * a key outside the four INTER_ names returns null.
     */
    public static InterstitialAd getInterstitialAds(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        if (interstitialAdIntro != null) {
            return interstitialAdIntro;
        }
        switch (key) {
            // This case is reached only when the intro slot is null, so null is exactly its
            // content.
            case INTER_INTRO:
                return null;
            case INTER_QUIZ:
                return interstitialAdPlayPianoFromQuiz;
            case INTER_PLAY_PIANO:
                return interstitialAdPlayPiano;
            case INTER_SHORTCUT:
                return interstitialAdShortcutPiano;
        }
        return null;
    }

    /**
     * The key must be non-null, because a switch on a null String throws NullPointerException;
     * keys outside the four INTER_ names are ignored.
     */
    public static void setInterstitialAds(String key, InterstitialAd interstitialAd) {
        switch (key) {
            case INTER_INTRO:
                interstitialAdIntro = interstitialAd;
                break;
            case INTER_QUIZ:
                interstitialAdPlayPianoFromQuiz = interstitialAd;
                break;
            case INTER_PLAY_PIANO:
                interstitialAdPlayPiano = interstitialAd;
                break;
            case INTER_SHORTCUT:
                interstitialAdShortcutPiano = interstitialAd;
                break;
        }
    }

    /**
     * Generic keyed form of the interstitial loaders. The free-interstitial check applies only to
     * INTER_PLAY_PIANO, and only when the key is non-empty.
     */
    public void loadInter(String key) {
        if (!TextUtils.isEmpty(key)) {
            //Nếu load key INTER_PLAY_PIANO thì check miễn phí inter
            if (key.equals(INTER_PLAY_PIANO) && AdmobModel.isFreeInterPlayPiano) {
                return;
            }
        }
        if (context == null) {
            return;
        }

        if (true) { // ads are switched off
            return;
        }
        if (AdmobModel.isDisableInters) {
            return;
        }

        // Any ad returned for this key counts as held, including an intro ad returned for a
        // non-intro key, so loadInter(INTER_QUIZ) makes no request while an intro ad is loaded.
        InterstitialAd interstitial = getInterstitialAds(key);
        if (interstitial != null) {
            return;
        }

        if (AdmobModel.isShowToast) {
            Toast.makeText(context, "Request ads piano", Toast.LENGTH_SHORT).show();
        }

        // The guard uses the resolved unit id rather than the INTER_ name, so two names that
        // resolve to the same unit id share one in-flight entry.
        String keyAds = admobModel.getKeyInterstitial(context, key);
        if (TextUtils.isEmpty(keyAds)) {
            return;
        }
        if (mapLoading.containsKey(keyAds)) {
            return;
        }
        mapLoading.put(keyAds, true);
        InterstitialAd.load(context,
                keyAds,
                getAdsRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ads) {
                        // The loaded ad is stored under the logical key through
                        // setInterstitialAds, so a later getInterstitialAds call with the same key
                        // finds it.
                        setInterstitialAds(key, ads);
                        if (AdmobModel.isShowToast) {
                            Toast.makeText(context, "Request Success", Toast.LENGTH_LONG).show();
                        }
                        mapLoading.remove(keyAds);
                        ads.setOnPaidEventListener(adValue -> {
                            Log.e("FirebaseAnalyticsUtil", "OnPaidEvent getInterstitialAds:"
                                    + adValue.getValueMicros());
                            FirebaseAnalyticsUtil.logPaidAdImpression(context,
                                    adValue,
                                    interstitial.getAdUnitId(),
                                    interstitial.getResponseInfo().getMediationAdapterClassName() + "_interstitial");
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Failure clears the slot for this key and frees the unit id for a retry.
                        setInterstitialAds(key, null);
                        if (AdmobModel.isShowToast) {
                            Toast.makeText(context, loadAdError.toString(), Toast.LENGTH_LONG).show();
                        }
                        mapLoading.remove(keyAds);
                    }
                });
    }

    /**
     * The listener must be non-null for the early paths. If nothing is held for the key, the
     * caller continues first and loadInter is started afterwards.
     */
    public void showInter(String key, ActionAdsListener actionAdsListener) {
        if (!TextUtils.isEmpty(key)) {
            //Nếu show key INTER_PLAY_PIANO thì check miễn phí inter
            if (key.equals(INTER_PLAY_PIANO) && AdmobModel.isFreeInterPlayPiano) {
                actionAdsListener.onNextActivity();
                return;
            }
        }
        if (true) { // ads are switched off
            actionAdsListener.onNextActivity();
            return;
        }
        InterstitialAd interstitial = getInterstitialAds(key);
        if (interstitial == null) {
            actionAdsListener.onNextActivity();
            loadInter(key);
            return;
        }

        interstitial.setOnPaidEventListener(adValue -> {
            Log.e("FirebaseAnalyticsUtil", "OnPaidEvent loadInterstitialAds:" + adValue.getValueMicros());
            FirebaseAnalyticsUtil.logPaidAdImpression(context,
                    adValue,
                    interstitial.getAdUnitId(),
                    interstitial.getResponseInfo().getMediationAdapterClassName() + "_interstitial");
        });

        Activity activity = ActivityManager.getTopActivity();
        if (activity != null) {
            DialogManager.showDialogAutoDismiss(activity, () -> {
                try {
                    interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            // Both a failed show and a dismissal clear this key's slot and request
                            // a replacement; the clear has to come first, since loadInter returns
                            // at once while getInterstitialAds still finds an ad.
                            setInterstitialAds(key, null);
                            loadInter(key);
                            isShowInterstitialAds = true;
                            if (actionAdsListener != null) {
                                actionAdsListener.onNextActivity();
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            isShowInterstitialAds = true;
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            isShowInterstitialAds = false;
                            setInterstitialAds(key, null);
                            loadInter(key);
                            if (actionAdsListener != null) {
                                actionAdsListener.onNextActivity();
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                        }
                    });
                    interstitial.show(activity);
                } catch (Throwable throwable) {
                    if (actionAdsListener != null) {
                        actionAdsListener.onNextActivity();
                    }
                }
            });
        } else {
            if (actionAdsListener != null) {
                actionAdsListener.onNextActivity();
            }
        }

    }

    //Native
    public void setNative(String key, NativeAd nativeAd) {
        // Only eight keys have slots here: menu, exit, double key, language, theme, manager files,
        // welcome and quiz. The instrument keys store no ad but still get a timestamp. The key
        // must be non-null, since the switch would throw on null.
        switch (key) {
            case NATIVE_DOUBLE_KEY:
                nativeAdDoubleKey = nativeAd;
                break;
            case NATIVE_AD_THEME:
                nativeAdTheme = nativeAd;
                break;
            case NATIVE_AD_LANGUAGE:
                nativeAdLanguage = nativeAd;
                break;
            case NATIVE_QUIZ:
                nativeQuiz = nativeAd;
                break;
            case NATIVE_WELCOME:
                nativeWelcome = nativeAd;
                break;
            case NATIVE_AD_MENU:
                nativeAdMenu = nativeAd;
                break;
            case NATIVE_AD_MANAGER_FILES:
                nativeAdManagerFiles = nativeAd;
                break;
            case NATIVE_AD_EXIT:
                nativeAdExit = nativeAd;
        }
        if (!TextUtils.isEmpty(key)) {
            // Calendar.getInstance().getTime().getTime() gives epoch milliseconds on the same
            // clock as System.currentTimeMillis in getNativeAdMenu. The timestamp is also written
            // when nativeAd is null, as on click, which restarts the 12-second staleness window
            // for that key.
            mapNativeCache.put(key, Calendar.getInstance().getTime().getTime());
        }
    }

    /**
     * keyLoad is the ad-unit id passed to loadNativeAd, and keyStore is the NATIVE_ slot name the
     * result is stored under. The layout's root must be a NativeAdView, or the cast throws
     * ClassCastException.
     */
    public void loadNativeAndSetView(Context context, FrameLayout ads, String keyLoad, String keyStore, int layout) {
        AdsUtils.getInstance().loadNativeAd(context, keyLoad, new AdCallback() {
            @Override
            public void onUnifiedNativeAdLoaded(NativeAd nativeAd) {
                super.onUnifiedNativeAdLoaded(nativeAd);
                NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(layout, null);
                // Removing all views first replaces any placeholder or earlier ad, so the
                // container ends up holding exactly one ad view.
                ads.removeAllViews();
                ads.addView(adView);
                ads.setVisibility(View.VISIBLE);
                // The ad is stored before the view is populated, so a later show call with the
                // same keyStore within the staleness window reuses it without a new request.
                setNative(keyStore, nativeAd);
                AdsUtils.getInstance().populateUnifiedNativeAdView(nativeAd, adView);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // On failure the previously stored ad for keyStore is shown if getNativeAdMenu
                // still returns one; otherwise the container is emptied and set to GONE so it
                // takes no space.
                NativeAd nativeAd = getNativeAdMenu(keyStore);
                if (nativeAd == null) {
                    ads.removeAllViews();
                    ads.setVisibility(View.GONE);
                } else {
                    NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(layout, null);
                    ads.removeAllViews();
                    ads.addView(adView);
                    ads.setVisibility(View.VISIBLE);
                    AdsUtils.getInstance().populateUnifiedNativeAdView(nativeAd, adView);
                }
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                SKIP_OPEN_RESUME = true;
                // After a click the stored ad is cleared, so the next show for this key requests a
                // fresh ad instead of reusing the clicked one.
                setNative(keyStore, null);

            }
        });
    }

    /**
     * Reuses the stored ad when getNativeAdMenu returns one, which means present and not stale,
     * and otherwise loads into the small custom_native layout. The other showNative methods follow
     * the same pattern with different layouts.
     */
    public void showNativeSmallN(Context context, FrameLayout ads, String keyLoad, String keyStore) {
        if (true) { // ads are switched off
            ads.removeAllViews();
            ads.setVisibility(View.GONE);
            return;
        }
        NativeAd nativeAd = getNativeAdMenu(keyStore);
        if (nativeAd != null) {
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.custom_native, null);
            ads.removeAllViews();
            ads.addView(adView);
            ads.setVisibility(View.VISIBLE);
            AdsUtils.getInstance().populateUnifiedNativeAdView(nativeAd, adView);
        } else {
            loadNativeAndSetView(context, ads, keyLoad, keyStore, R.layout.custom_native);
        }

    }

    public void showNativeBigN(Context context, FrameLayout ads, String keyLoad, String keyStore) {
        if (true) { // ads are switched off
            ads.removeAllViews();
            ads.setVisibility(View.GONE);
            return;
        }
        NativeAd nativeAd = getNativeAdMenu(keyStore);
        if (nativeAd != null) {
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_view_custom_big_size, null);
            ads.removeAllViews();
            ads.addView(adView);
            ads.setVisibility(View.VISIBLE);
            AdsUtils.getInstance().populateUnifiedNativeAdView(nativeAd, adView);
        } else {
            loadNativeAndSetView(context, ads, keyLoad, keyStore, R.layout.native_view_custom_big_size);
        }

    }

    public void showNativeHome(Context context, FrameLayout ads, String keyLoad, String keyStore, boolean isSmart, boolean isDark) {
        if (true) { // ads are switched off
            ads.removeAllViews();
            ads.setVisibility(View.GONE);
            return;
        }
        NativeAd nativeAd = getNativeAdMenu(keyStore);
        // Layout choice: dark with isSmart gives native_home_dark, dark without isSmart gives
        // native_home_dark_above, light with isSmart gives native_view_custom_normal_size_above,
        // and light without isSmart keeps native_view_custom_normal_size.
        int layout = R.layout.native_view_custom_normal_size;
        if (isDark) {
            layout = isSmart ? R.layout.native_home_dark : R.layout.native_home_dark_above;
        } else {
            if (isSmart) {
                layout = R.layout.native_view_custom_normal_size_above;
            }

        }
        if (nativeAd != null) {
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(layout, null);
            ads.removeAllViews();
            ads.addView(adView);
            ads.setVisibility(View.VISIBLE);
            AdsUtils.getInstance().populateUnifiedNativeAdView(nativeAd, adView);

        } else {
            loadNativeAndSetView(context, ads, keyLoad, keyStore, layout);
        }

    }

    public void showNativeLanguage(Context context, FrameLayout ads, String keyLoad, String keyStore, boolean isSmart) {
        if (true) { // ads are switched off
            ads.removeAllViews();
            ads.setVisibility(View.GONE);
            return;
        }
        NativeAd nativeAd = getNativeAdMenu(keyStore);
        int layout = R.layout.native_view_custom_normal_size_language;
        // isSmart switches to the "_above" variant of the language layout.
        if (isSmart) {
            layout = R.layout.native_view_custom_normal_size_language_above;
        }
        if (nativeAd != null) {
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(layout, null);
            ads.removeAllViews();
            ads.addView(adView);
            ads.setVisibility(View.VISIBLE);
            AdsUtils.getInstance().populateUnifiedNativeAdView(nativeAd, adView);
        } else {
            loadNativeAndSetView(context, ads, keyLoad, keyStore, layout);
        }

    }

    public void showNativeTheme(Context context, FrameLayout ads, String keyLoad, String keyStore) {
        if (true) { // ads are switched off
            ads.removeAllViews();
            ads.setVisibility(View.GONE);
            return;
        }
        NativeAd nativeAd = getNativeAdMenu(keyStore);
        int layout = R.layout.native_view_custom_normal_size_theme;
        if (nativeAd != null) {
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(layout, null);
            ads.removeAllViews();
            ads.addView(adView);
            ads.setVisibility(View.VISIBLE);
            AdsUtils.getInstance().populateUnifiedNativeAdView(nativeAd, adView);
        } else {
            loadNativeAndSetView(context, ads, keyLoad, keyStore, layout);
        }

    }

    public void showNativeThemeNormal(Context context, FrameLayout ads, String keyLoad, String keyStore) {
        if (true) { // ads are switched off
            ads.removeAllViews();
            ads.setVisibility(View.GONE);
            return;
        }
        NativeAd nativeAd = getNativeAdMenu(keyStore);
        if (nativeAd != null) {
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_theme, null);
            ads.removeAllViews();
            ads.addView(adView);
            ads.setVisibility(View.VISIBLE);
            AdsUtils.getInstance().populateUnifiedNativeAdView(nativeAd, adView);
        } else {
            loadNativeAndSetView(context, ads, keyLoad, keyStore, R.layout.native_theme);
        }

    }

    public void showNativeNormalWelcome(Context context, FrameLayout ads, String keyLoad, String keyStore) {
        if (true) { // ads are switched off
            ads.removeAllViews();
            ads.setVisibility(View.GONE);
            return;
        }
        //=== Hiển thị layout native custom trong lúc chờ load quảng cáo
        View normalNativeView = LayoutInflater.from(context).inflate(R.layout.load_normal_native, null);
        ads.addView(normalNativeView);
        NativeAd nativeAd = getNativeAdMenu(keyStore);
        if (nativeAd != null) {
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.native_admob_ad, null);
            ads.removeAllViews();
            ads.addView(adView);
            ads.setVisibility(View.VISIBLE);
            AdsUtils.getInstance().populateUnifiedNativeAdView(nativeAd, adView);
        } else {
            loadNativeAndSetView(context, ads, keyLoad, keyStore, R.layout.native_admob_ad);
        }

    }

    /**
     * mapLoading is keyed by the unit id itself, so a second call for the same unit id made while
     * a request is pending returns without calling adCallback at all. The success and click paths
     * check adCallback for null, but the failure paths call it directly, so callers must pass a
     * non-null callback.
     */
    public void loadNativeAd(Context context, String key, AdCallback adCallback) {
        if (true) { // ads are switched off
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (mapLoading.containsKey(key)) {
            return;
        }
        mapLoading.put(key, true);
        // Video assets start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        try {
            new AdLoader.Builder(context, key)
                    .forNativeAd(nativeAd -> {
                        if (adCallback != null) {
                            adCallback.onUnifiedNativeAdLoaded(nativeAd);
                        }
                        nativeAd.setOnPaidEventListener(adValue -> {
                            Log.e("FirebaseAnalyticsUtil", "OnPaidEvent Native:" + adValue.getValueMicros());
                            FirebaseAnalyticsUtil.logPaidAdImpression(context,
                                    adValue,
                                    key,
                                    "native");
                        });
                        mapLoading.remove(key);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.e(TAG, "NativeAd onAdFailedToLoad: " + loadAdError.getMessage());
                            adCallback.onAdFailedToLoad(loadAdError);
                            mapLoading.remove(key);
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            SKIP_OPEN_RESUME = true;
                            if (adCallback != null) {
                                adCallback.onAdClicked();
                            }
                        }
                    })
                    .withNativeAdOptions(adOptions)
                    .build()
                    .loadAd(AdsUtils.getAdsRequest());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // If building or starting the loader throws, the callback is told of the failure with
            // a null error, so implementations must accept null, and the guard is freed.
            adCallback.onAdFailedToLoad(null);
            mapLoading.remove(key);
        }
    }

    /**
     * Binds asset views by their fixed ids (ad_media, ad_headline, ad_body, ad_call_to_action,
     * ad_app_icon), fills them from the ad, and registers the ad last. The layout passed in must
     * use these ids for the assets to appear.
     */
    public void populateUnifiedNativeAdView(
            NativeAd nativeAd,
            NativeAdView adView) {
        // Gắn các views.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        MediaView mediaView = adView.getMediaView();
        if (mediaView != null) {
            mediaView.postDelayed(() -> {
            }, 1000);
        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        // Gán text vào views.
        View headlineView = adView.getHeadlineView();
        // The headline is set before the null check, so a null ad still gets its asset views
        // registered and then returns without registering an ad.
        if (headlineView instanceof TextView && nativeAd != null) {
            ((TextView) headlineView).setText(nativeAd.getHeadline());
        }

        if (nativeAd == null) {
            return;
        }

        View bodyView = adView.getBodyView();
        if (bodyView != null) {
            // Missing body, call-to-action, price, store, rating and advertiser assets are set to
            // INVISIBLE, which keeps their space so the layout does not shift.
            if (nativeAd.getBody() == null) {
                bodyView.setVisibility(View.INVISIBLE);
            } else {
                bodyView.setVisibility(View.VISIBLE);
                if (bodyView instanceof TextView) {
                    ((TextView) bodyView).setText(nativeAd.getBody());
                }
            }
        }

        View callToActionView = adView.getCallToActionView();
        if (callToActionView != null) {
            if (nativeAd.getCallToAction() == null) {
                callToActionView.setVisibility(View.INVISIBLE);
            } else {
                callToActionView.setVisibility(View.VISIBLE);
                if (callToActionView instanceof TextView) {
                    ((TextView) callToActionView).setText(nativeAd.getCallToAction());
                }
            }
        }

        View iconView = adView.getIconView();
        if (iconView != null) {
            if (nativeAd.getIcon() == null) {
                // A missing icon is set to GONE instead, so the layout closes the gap the icon
                // would have used.
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.VISIBLE);
                if (iconView instanceof ImageView) {
                    ((ImageView) iconView).setImageDrawable(nativeAd.getIcon().getDrawable());
                }
            }
        }

        View priceView = adView.getPriceView();
        if (priceView != null) {
            if (nativeAd.getPrice() == null) {
                priceView.setVisibility(View.INVISIBLE);
            } else {
                priceView.setVisibility(View.VISIBLE);
                if (priceView instanceof TextView) {
                    ((TextView) priceView).setText(nativeAd.getPrice());
                }
            }
        }

        View storeView = adView.getStoreView();
        if (storeView != null) {
            if (nativeAd.getStore() == null) {
                storeView.setVisibility(View.INVISIBLE);
            } else {
                storeView.setVisibility(View.VISIBLE);
                if (storeView instanceof TextView) {
                    ((TextView) storeView).setText(nativeAd.getStore());
                }
            }
        }

        View starRatingView = adView.getStarRatingView();
        if (starRatingView != null) {
            if (nativeAd.getStarRating() == null) {
                starRatingView.setVisibility(View.INVISIBLE);
            } else {
                starRatingView.setVisibility(View.VISIBLE);
                if (starRatingView instanceof RatingBar) {
                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                }
            }
        }

        View advertiserView = adView.getAdvertiserView();
        if (advertiserView != null) {
            if (nativeAd.getAdvertiser() == null) {
                advertiserView.setVisibility(View.INVISIBLE);
            } else {
                advertiserView.setVisibility(View.VISIBLE);
                if (advertiserView instanceof TextView) {
                    ((TextView) advertiserView).setText(nativeAd.getAdvertiser());
                }
            }
        }

        // The ad is registered after every asset view is set and filled, so the registered views
        // already show the ad's content.
        adView.setNativeAd(nativeAd);
    }

    /**
     * The banner unit ids come from string resources, so each getter needs a valid Context and
     * returns whatever id the resource holds.
     */
    public String getKeyBannerQuiz(Context context) {
        return context.getString(R.string.id_ads_banner_quiz);
    }

    public String getKeyBannerAdPiano(Context context) {
        return context.getString(R.string.id_ads_banner_play_piano);
    }

    public String getKeyBannerDoubleKey(Context context) {
        return context.getString(R.string.id_ads_banner_double_keys);
    }

    public String getKeyBannerAdGuitar(Context context) {
        return context.getString(R.string.id_ads_banner_guitar);
    }

    public String getKeyBannerAdDrum(Context context) {
        return context.getString(R.string.id_ads_banner_drum);
    }

    public String getKeyBannerWelcome(Context context) {
        return context.getString(R.string.id_ads_banner_welcome);
    }

    public String getKeyBannerSplash(Context context) {
        return context.getString(R.string.id_ads_banner_splash);
    }

    public String getKeyBannerSaveRecord(Context context) {
        return context.getString(R.string.id_ads_banner_save_record);
    }

    public String getKeyCollapsibleBannerLanguage(Context context) {
        return context.getString(R.string.id_ads_collapsible_banner_language);
    }

    public String getKeyCollapsibleBannerHome(Context context) {
        return context.getString(R.string.id_ads_collapsible_banner_home);
    }

    public String getKeyCollapsibleBannerTheme(Context context) {
        return context.getString(R.string.id_ads_collapsible_banner_theme);
    }

    public String getKeyBannerAdSaxophone(Context context) {
        return context.getString(R.string.id_ads_banner_saxophone);
    }

    /**
     * Null activity or container returns without touching anything. Otherwise a placeholder is
     * inflated, and AdmobAdaptiveBanner then either swaps in the loaded banner or empties and
     * hides the container on failure.
     */
    public void addAdmobBanner(final Activity activity, final FrameLayout adContainer, final String keyId, final boolean isAdsPiano) {
        if (activity == null || adContainer == null) {
            return;
        }
        if (true) { // ads are switched off
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
            return;
        }

        View normalNativeView;
        float ratio;
        // isAdsPiano picks both the ratio handed to AdmobAdaptiveBanner.initView (0.55 versus 1)
        // and the placeholder layout.
        if (isAdsPiano) {
            ratio = 0.55f;
            normalNativeView = LayoutInflater.from(activity).inflate(
                    R.layout.load_fb_banner_piano, null);
        } else {
            ratio = 1f;
            normalNativeView = LayoutInflater.from(activity).inflate(
                    R.layout.load_fb_banner_saxophone, null);
        }
        adContainer.addView(normalNativeView);

        AdmobAdaptiveBanner.initView(activity, adContainer, ratio)
                .setAdUnitId(keyId)
                .setAdListener(new AdmobAdaptiveBanner.AdBannerListener() {
                    @Override
                    public void onAdLoaded(AdView bannerView) {
                        // removeAllViews drops the placeholder before the banner is added; the
                        // container is made visible even if bannerView is null.
                        adContainer.removeAllViews();
                        if (bannerView != null) {
                            adContainer.addView(bannerView);
                        }
                        adContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdLoadFailed(int errorCode) {
                        adContainer.removeAllViews();
                        adContainer.setVisibility(View.GONE);
                    }
                }).loadAd();
    }

    /**
     * Same placeholder-then-replace flow as addAdmobBanner, using CollapsibleBanner and the
     * saxophone placeholder layout.
     */
    public void addCollapsibleBanner(final Activity activity, final FrameLayout adContainer, final String id) {
        if (activity == null || adContainer == null) {
            return;
        }
        if (true) { // ads are switched off
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
            return;
        }

        View normalNativeView = LayoutInflater.from(activity).inflate(
                R.layout.load_fb_banner_saxophone, null);
        adContainer.addView(normalNativeView);
        CollapsibleBanner.initView(activity, adContainer)
                .setAdUnitId(id)
                .setAdListener(new CollapsibleBanner.AdBannerListener() {
                    @Override
                    public void onAdLoaded(AdView bannerView) {
                        adContainer.removeAllViews();
                        if (bannerView != null) {
                            adContainer.addView(bannerView);
                        }
                        adContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdLoadFailed(int errorCode) {
                        adContainer.removeAllViews();
                        adContainer.setVisibility(View.GONE);
                    }
                }).loadAd();
    }

    /**
     * This method takes no null checks on its arguments and uses the fixed AdSize.BANNER size
     * rather than an adaptive one. A placeholder is added first and replaced by the AdView once it
     * loads.
     */
    public void loadBanner(Activity context, FrameLayout adContainer, String keyBanner) {
        if (true) { // ads are switched off
            return;
        }

        View normalNativeView = LayoutInflater.from(context).inflate(R.layout.load_fb_banner_piano, null);
        adContainer.addView(normalNativeView);

        try {
            AdView adView = new AdView(context);
            adView.setAdUnitId(keyBanner);
            adView.setAdSize(AdSize.BANNER);
            adView.loadAd(AdsUtils.getAdsRequest());
            // A load failure empties and hides the container; a successful load replaces the
            // placeholder with the AdView and makes the container visible.
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    adContainer.removeAllViews();
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                    adContainer.setVisibility(View.VISIBLE);
                    adView.setOnPaidEventListener(adValue -> {
                    });
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    SKIP_OPEN_RESUME = true;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void init() {
    }
}

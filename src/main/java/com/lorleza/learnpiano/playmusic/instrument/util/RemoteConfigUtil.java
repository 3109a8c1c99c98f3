/*
 * Wraps Firebase Remote Config in static flag readers for the app's ad, banner, quiz, theme and
 * popup switches. init must run first from an Activity. It initializes Firebase, sets a 60-second
 * minimum fetch interval, registers in-app defaults from an XML resource and starts an
 * asynchronous fetch-and-activate. Every getter then asks the shared FirebaseRemoteConfig
 * singleton for one key, so it sees whichever values are active at call time: XML defaults or
 * earlier activated values until the fetch completes, fresh remote values afterwards. Each getter
 * also has its own hard-coded fallback, which it returns only when the lookup throws.
 */
package com.lorleza.learnpiano.playmusic.instrument.util;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.lorleza.learnpiano.playmusic.instrument.R;

import java.util.Random;

/**
 * Holds no instance state. Each key string below must match the parameter name in the Remote
 * Config console and in the defaults XML, because a mismatched key gives no error and yields the
 * library's static default (false for booleans, 0 for longs).
 */
public class RemoteConfigUtil {
    private static final String TAG = "RemoteConfig";
    /**
     * Parameter names looked up in Remote Config. A key absent from both the fetched template and
     * the defaults XML makes its getter return false, not the value in that getter's catch block.
     */
    private static final String IS_SHOW_NATIVE_WELCOME = "is_show_native_welcome";
    private static final String IS_USE_BANNER_WELCOME = "is_use_banner_welcome";
    private static final String IS_USE_BANNER_SPLASH = "is_use_banner_splash";
    private static final String IS_USE_BANNER_GUITAR = "is_use_banner_guitar";
    private static final String IS_USE_BANNER_DRUM = "is_use_banner_drum";
    private static final String IS_USE_BANNER_SAXOPHONE = "is_use_banner_saxophone";
    private static final String IS_USE_BANNER_QUIZ = "is_use_banner_quiz";
    private static final String IS_USE_BANNER_DOUBLE_KEYS = "is_use_banner_double_keys";

    /**
     * Interstitial flags. Each one is read on its own, so turning one off in the console leaves
     * the others unchanged.
     */
    private static final String IS_SHOW_INTER_CLICKED_FUNCTION_MAIN = "is_show_inter_clicked_function_main";
    private static final String IS_SHOW_INTER_SHORTCUT_PIANO = "is_show_inter_shortcut_piano";

    /**
     * First-launch flags for open and interstitial ads. Their getters fall back to different
     * values on exceptions: true for the open ad, false for the splash variants.
     */
    private static final String IS_SHOW_OPEN_AD_FIRST_TIME_LAUNCH = "is_show_open_ad_first_time_launch";
    private static final String IS_SHOW_INTER_SPLASH_FIRST_TIME_LAUNCH = "is_show_inter_splash_first_time_launch";
    private static final String IS_SHOW_OPEN_SPLASH_FIRST_TIME_LAUNCH = "is_show_open_splash_first_time_launch";

    private static final String IS_SHOW_OPEN_ADS_RESUME_HORIZONTAL = "is_show_open_ads_resume_horizontal";

    private static final String IS_SHOW_PAYMENT_SPLASH = "is_show_payment_splash";
    private static final String IS_SHOW_QUIZ = "is_show_quiz";
    private static final String IS_SHOW_INTER_WHEN_CLICK_QUIZ_HOME = "is_show_inter_when_click_quiz_home";
    private static final String IS_SHOW_QUIZ_ON_PIANO = "is_show_quiz_on_piano";
    private static final String IS_SHOW_RATE_US_AT_MENU = "is_show_rate_us_at_menu";

    private static final String IS_SHOW_PIANO_FIRST_RESUME_HOME = "is_show_piano_first_resume_home";

    private static final String IS_SHOW_INTER_CLICKED_BUTTON_STYLE_GUITAR = "is_show_inter_clicked_button_style_guitar";
    private static final String IS_SHOW_INTER_CLICKED_BUTTON_STYLE_DRUM = "is_show_inter_clicked_button_style_drum";
    private static final String IS_SHOW_INTER_CLICKED_BUTTON_STYLE_PIANO = "is_show_inter_clicked_button_style_piano";

    private static final String IS_USE_NATIVE_LANGUAGE_BUTTON_ABOVE = "is_use_native_language_button_above";
    private static final String IS_USE_NATIVE_HOME_BUTTON_ABOVE = "is_use_native_home_button_above";
    private static final String IS_USE_HOME_DARK_THEME = "is_use_home_dark_theme";
    private static final String IS_USE_BACKGROUND_LANGUAGE = "is_use_background_language";

    private static final String IS_USE_COLLAPSIBLE_BANNER_LANGUAGE = "is_use_collapsible_banner_language";
    private static final String IS_USE_COLLAPSIBLE_BANNER_HOME = "is_use_collapsible_banner_home";
    private static final String IS_USE_COLLAPSIBLE_BANNER_THEME = "is_use_collapsible_banner_theme";

    private static final String IS_USE_NATIVE_LANGUAGE_AT_HOME = "is_use_native_language_at_home";

    private static final String IS_SHOW_POPUP_PREMIUM_36912 = "is_show_popup_premium_36912";
    /**
     * Counts held as compile-time constants rather than Remote Config keys, so changing them needs
     * a new build; nothing in this class reads them.
     */
    public static final int CNT_OPEN_APP_FREE_SHOW_INTER_INTRO = 2;
    public static final int CNT_OPEN_APP_FREE_SHOW_INTER_PLAY_PIANO = 3;

    private static final String IS_SHOW_LEARN_DRUM_AT_MENU_LEFT = "is_show_learn_drum_at_menu_left";

    private static final String IS_SHOW_BUTTON_STORE = "is_show_button_store";

    private static final String IS_FREE_INTER = "is_free_inter";

    private static final String IS_USE_NATIVE_THEME_NEW = "is_use_native_theme_new";

    private static final String IS_SHOW_DIALOG_CONSENT_GUIDE = "is_show_dialog_consent_guide";

    private static final Random random = new Random();

    /**
     * Takes an Activity because the completion listener is bound to it. The Tasks API drops an
     * activity-scoped listener when that activity stops, so a late result is then not logged,
     * though activation itself still completes.
     */
    public static void init(Activity activity) {
        // Initializes the default FirebaseApp so that the getInstance call on the next line has an
        // app to attach to.
        FirebaseApp.initializeApp(activity);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60) // Khoảng thời gian tối thiểu giữa các lần tải cấu hình (đơn vị: giây)
                .build();

        // Settings and defaults are applied asynchronously and neither task is awaited. A getter
        // called right after init may therefore see neither XML defaults nor fetched values and
        // return false or 0.
        remoteConfig.setConfigSettingsAsync(configSettings);
        // The resource supplies values used until a fetch is activated and when a fetch fails.
        // Keys missing from it fall through to false or 0 in those cases.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults); // Giá trị mặc định

        // fetchAndActivate downloads the template, subject to the 60-second interval, and
        // activates it in one step. The listener only logs. Callers are not notified, so screens
        // that read flags before completion keep the older values until they read again.
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity, task -> {
            // A failed task leaves the previously active or default values in place, so getters
            // keep working offline.
            if (task.isSuccessful()) {
                Log.d(TAG, "Fetch and activate succeeded");
            } else {
                Log.e(TAG, "Fetch failed");
            }
        });
    }

    /**
     * Returns the active or default value for the key. The true in the catch applies only when
     * getInstance or getBoolean throws, not when the key is merely missing.
     */
    public static boolean isUseBannerGuitar() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_BANNER_GUITAR);
        } catch (Exception e) {
            // Fallback is true here, so an exception leaves this banner enabled. Fallbacks differ
            // between getters, so each must be checked on its own when changed.
            return true;
        }
    }

    public static boolean isUseBannerDrum() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_BANNER_DRUM);
        } catch (Exception e) {
            return true;
        }
    }

    public static boolean isUseBannerSaxophone() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_BANNER_SAXOPHONE);
        } catch (Exception e) {
            return true;
        }
    }

    public static boolean isShowOpenAdFirstTimeLaunch() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_OPEN_AD_FIRST_TIME_LAUNCH);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Same lookup pattern, with false on exceptions, so the payment splash stays off when the
     * lookup throws.
     */
    public static boolean isShowPaymentSplash() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_PAYMENT_SPLASH);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Falls back to true, so the quiz stays available if the lookup throws, while the quiz
     * interstitial and quiz-on-piano flags below fall back to false.
     */
    public static boolean isShowQuiz() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_QUIZ);
        } catch (Exception e) {
            return true;
        }
    }

    public static boolean isShowInterWhenClickQuizHome() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_INTER_WHEN_CLICK_QUIZ_HOME);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * With a false fallback, the quiz entry on the piano screen appears only when the active
     * config says so.
     */
    public static boolean isShowQuizOnPiano() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_QUIZ_ON_PIANO);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isShowNativeWelcome() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_NATIVE_WELCOME);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isShowOpenAdsResumeHorizontal() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_OPEN_ADS_RESUME_HORIZONTAL);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isShowInterShortcutPiano() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_INTER_SHORTCUT_PIANO);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Separate from isUseBannerSplash, which falls back to true; the welcome banner falls back to
     * false.
     */
    public static boolean isUseBannerWelcome() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_BANNER_WELCOME);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isShowInterClickedFunctionMain() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_INTER_CLICKED_FUNCTION_MAIN);
        } catch (Exception e) {
            return true;
        }
    }

    public static boolean isShowRateUsAtMenu() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_RATE_US_AT_MENU);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Reads IS_SHOW_PIANO_FIRST_RESUME_HOME. The method name adds "Inter" that the key lacks, so
     * match the console parameter by the key string.
     */
    public static boolean isShowInterPianoFirstResumeHome() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_PIANO_FIRST_RESUME_HOME);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isUseBannerQuiz() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_BANNER_QUIZ);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isUseBannerDoubleKeys() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_BANNER_DOUBLE_KEYS);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isShowInterClickedButtonStyleGuitar() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_INTER_CLICKED_BUTTON_STYLE_GUITAR);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isShowInterClickedButtonStyleDrum() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_INTER_CLICKED_BUTTON_STYLE_DRUM);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isShowInterClickedButtonStylePiano() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_INTER_CLICKED_BUTTON_STYLE_PIANO);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isUseNativeLanguageStyleButtonAbove() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_NATIVE_LANGUAGE_BUTTON_ABOVE);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isUseNativeHomeStyleButtonAbove() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_NATIVE_HOME_BUTTON_ABOVE);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isUseHomeDarkTheme() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_HOME_DARK_THEME);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isUseBackgroundLanguage() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_BACKGROUND_LANGUAGE);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Paired with isShowInterSplashFirstTimeLaunch below. Both fall back to false, so neither
     * splash ad shows on first launch when the lookup throws.
     */
    public static boolean isShowOpenSplashFirstTimeLaunch() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_OPEN_SPLASH_FIRST_TIME_LAUNCH);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isShowInterSplashFirstTimeLaunch() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_INTER_SPLASH_FIRST_TIME_LAUNCH);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Collapsible banner flags for language, home and theme are read independently, and each falls
     * back to false.
     */
    public static boolean isUseCollapsibleBannerLanguage() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_COLLAPSIBLE_BANNER_LANGUAGE);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isUseNativeLanguageAtHome() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_NATIVE_LANGUAGE_AT_HOME);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The numeric suffix is part of the parameter name and must match the console key exactly.
     */
    public static boolean isShowPopupPremium36912() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_POPUP_PREMIUM_36912);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isUseCollapsibleBannerHome() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_COLLAPSIBLE_BANNER_HOME);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isUseCollapsibleBannerTheme() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_COLLAPSIBLE_BANNER_THEME);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns true on exceptions, like the guitar, drum and saxophone banner getters.
     */
    public static boolean isUseBannerSplash() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_BANNER_SPLASH);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Falls back to true, so the menu entry stays visible when the lookup throws.
     */
    public static boolean isShowLearnDrumAtMenuLeft() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_LEARN_DRUM_AT_MENU_LEFT);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Reads the parameter as a long rather than a boolean, so callers compare a number. A key
     * missing from both remote and defaults gives 0, not the 1 below.
     */
    public static long showButtonStore() {
        try {
            return FirebaseRemoteConfig.getInstance().getLong(IS_SHOW_BUTTON_STORE);
        } catch (Exception e) {
            // 1 is returned only when getInstance or getLong throws.
            return 1;
        }
    }

    /**
     * Falls back to true when the lookup throws.
     */
    public static boolean isFreeInter() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_FREE_INTER);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Unlike the earlier getters, this one and isShowPopUpConsent print the stack trace before
     * falling back to false, so their failures show in logcat.
     */
    public static boolean isUseNativeThemeNew() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_USE_NATIVE_THEME_NEW);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads IS_SHOW_DIALOG_CONSENT_GUIDE. The method name differs from the key, so match the
     * console parameter by the key string.
     */
    public static boolean isShowPopUpConsent() {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean(IS_SHOW_DIALOG_CONSENT_GUIDE);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

/*
 * Supplies one of the ad library's default callbacks on demand, chosen by an integer selector
 * fixed at construction. invoke() maps that selector to a static factory on AdsSDK or on one of
 * the banner, native, interstitial, open, reward or splash ad classes. Implementing Kotlin's
 * Function0 lets an instance stand wherever a lazy, no-argument default is expected. Nothing is
 * cached, so every invoke() calls the chosen factory again.
 */
package app.action;

import com.tech.libAds.AdsSDK;
import com.tech.libAds.ad.bannerNative.BannerAd;
import com.tech.libAds.ad.bannerNative.NativeAd;
import com.tech.libAds.ad.inter.InterAds;
import com.tech.libAds.ad.inter.InterAdsUtilsKt;
import com.tech.libAds.ad.inter.InterSplash;
import com.tech.libAds.ad.inter.InterSplash$showInterSplash$1;
import com.tech.libAds.ad.openAd.OpenAdsUtilsKt;
import com.tech.libAds.ad.openAd.OpenResume;
import com.tech.libAds.ad.reward.RewardAds;
import com.tech.libAds.ad.splash.SplashAds;
import com.tech.libAds.ad.splash.SplashAdsV2;

import kotlin.jvm.functions.Function0;

public final class AdLoaderSupplier implements Function0 {
    /**
     * Values 0 to 28 each pick one factory. Any other value, including 29, negatives or anything
     * above 29, falls through to the splash V2 fail callback.
     */
    public final int kind;

    public AdLoaderSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors are grouped by ad type in ascending order: 0–2 SDK lifecycle, 3–4 banner and
        // native load, 5–9 interstitial, 10–12 interstitial utilities, 13–15 interstitial splash,
        // 16–19 open ads, 20–25 reward and 26–29 splash.
        switch (this.kind) {
            case 0:
                return AdsSDK.defaultInitCallback();
            case 1:
                return AdsSDK.defaultConsentCallback();
            case 2:
                return AdsSDK.defaultReadyCallback();
            case 3:
                return BannerAd.defaultLoadCallback();
            case 4:
                return NativeAd.defaultLoadCallback();
            case 5:
                return InterAds.defaultShowCallback();
            case 6:
                return InterAds.defaultDismissCallback();
            case 7:
                return InterAds.defaultFailCallback();
            case 8:
                return InterAds.defaultLoadCallback();
            case 9:
                return InterAds.defaultClickCallback();
            case 10:
                return InterAdsUtilsKt.defaultShowCallback();
            case 11:
                return InterAdsUtilsKt.defaultDismissCallback();
            case 12:
                return InterAdsUtilsKt.defaultFailCallback();
            case 13:
                return InterSplash.defaultDismissCallback();
            case 14:
                return InterSplash$showInterSplash$1.defaultDismissCallback();
            case 15:
                return InterSplash$showInterSplash$1.defaultFailCallback();
            case 16:
                return OpenAdsUtilsKt.defaultShowCallback();
            case 17:
                return OpenAdsUtilsKt.defaultDismissCallback();
            case 18:
                return OpenAdsUtilsKt.defaultFailCallback();
            case 19:
                return OpenResume.defaultDismissCallback();
            case 20:
                return RewardAds.defaultShowCallback();
            case 21:
                return RewardAds.defaultDismissCallback();
            case 22:
                return RewardAds.defaultFailCallback();
            case 23:
                return RewardAds.defaultLoadCallback();
            case 24:
                return RewardAds.defaultRewardCallback();
            case 25:
                return RewardAds.defaultClickCallback();
            case 26:
                return SplashAds.defaultDismissCallback();
            case 27:
                return SplashAds.defaultFailCallback();
            case 28:
                return SplashAdsV2.defaultDismissCallback();
            // Kind 29 is meant to land here, but so does any unlisted selector, for example 30 or
            // -1. An out-of-range kind therefore yields a splash V2 fail callback instead of
            // raising an error.
            default:
                return SplashAdsV2.defaultFailCallback();
        }
    }
}

/*
 * Passes a freshly loaded ad, given as the single argument of a Kotlin Function1, to a splash
 * handler along with the wrapped callback. The kind fixed at construction decides two things in
 * invoke: the type the argument is cast to (InterstitialAd or AppOpenAd) and which handler gets
 * it. Whatever that handler returns becomes invoke's result.
 */
package app.ads.wrappers;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.tech.libAds.ad.inter.InterSplash;
import com.tech.libAds.ad.openAd.OpenSplash;
import com.tech.libAds.ad.splash.SplashAdsV2;

import kotlin.jvm.functions.Function1;

public final class AdLoadedCallback implements Function1 {
   /**
    * Only 0 to 8 are matched; any other value, negative ones included, goes to
    * SplashAdsV2.onInterCached, so the argument must then be an InterstitialAd.
    */
   public final int kind;
   public final Function1 callback;

   public AdLoadedCallback(Function1 callback, int kind) {
      this.kind = kind;
      this.callback=callback;
   }

   @Override
   public final Object invoke(Object value) {
      switch (kind) {
         case 0: {
            // The cast must agree with kind. For example, kind 1 given an InterstitialAd throws
            // ClassCastException before any handler runs.
            InterstitialAd interstitialAd = (InterstitialAd)value;
            return InterSplash.onAdLoaded(callback, interstitialAd);
         }
         case 1: {
            AppOpenAd AppOpenAd = (AppOpenAd)value;
            return OpenSplash.onAdLoaded(callback, AppOpenAd);
         }
         case 2: {
            InterstitialAd interstitialAd = (InterstitialAd)value;
            return SplashAdsV2.onInterLoaded(callback, interstitialAd);
         }
         case 3: {
            AppOpenAd AppOpenAd = (AppOpenAd)value;
            return SplashAdsV2.onOpenLoaded(callback, AppOpenAd);
         }
         case 4: {
            AppOpenAd AppOpenAd = (AppOpenAd)value;
            return SplashAdsV2.onOpenReloaded(callback, AppOpenAd);
         }
         case 5: {
            AppOpenAd AppOpenAd = (AppOpenAd)value;
            return SplashAdsV2.onOpenPreloaded(callback, AppOpenAd);
         }
         case 6: {
            InterstitialAd interstitialAd = (InterstitialAd)value;
            return SplashAdsV2.onInterReloaded(callback, interstitialAd);
         }
         case 7: {
            AppOpenAd AppOpenAd = (AppOpenAd)value;
            return SplashAdsV2.onOpenCached(callback, AppOpenAd);
         }
         case 8: {
            InterstitialAd interstitialAd = (InterstitialAd)value;
            return SplashAdsV2.onInterPreloaded(callback, interstitialAd);
         }
         default: {
            InterstitialAd interstitialAd = (InterstitialAd)value;
            return SplashAdsV2.onInterCached(callback, interstitialAd);
         }
      }
   }
}

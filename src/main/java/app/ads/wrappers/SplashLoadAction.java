/*
 * Defers an ad load until invoke, holding the ad unit id, the TAdCallback, the loaded callback and
 * the failed callback. The kind picks the loader: 0 InterSplash.loadAd, 1 OpenSplash.loadAd, 2
 * SplashAdsV2.loadAd, and any other value SplashAdsV2.reloadAd. Each loader receives the same four
 * values. Two constructors set kind from parameter order alone, so moving onLoaded and onFailed
 * changes which loader runs.
 */
package app.ads.wrappers;

import com.tech.libAds.ad.inter.InterSplash;
import com.tech.libAds.ad.openAd.OpenSplash;
import com.tech.libAds.ad.splash.SplashAdsV2;
import com.tech.libAds.callback.TAdCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SplashLoadAction implements Function0 {
   public final int kind;
   public final String adUnitId;
   public final TAdCallback callback;
   public final Function0 onLoaded;
   public final Function1 onFailed;

   /**
    * This order (TAdCallback, Function1, Function0) always gives kind 2, the SplashAdsV2.loadAd
    * path.
    */
   public SplashLoadAction(String adUnitId, TAdCallback callback, Function1 onFailed, Function0 onLoaded) {
      this.kind = 2;
      this.adUnitId = adUnitId;
      this.callback = callback;
      this.onFailed = onFailed;
      this.onLoaded = onLoaded;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0: {
            String adUnitId = this.adUnitId;
            Function0 onLoaded = this.onLoaded;
            return InterSplash.loadAd(callback, onFailed, adUnitId, onLoaded);
         }
         case 1: {
            String adUnitId = this.adUnitId;
            Function0 onLoaded = this.onLoaded;
            return OpenSplash.loadAd(callback, onFailed, adUnitId, onLoaded);
         }
         case 2: {
            String adUnitId = this.adUnitId;
            return SplashAdsV2.loadAd(callback, onFailed, adUnitId, onLoaded);
         }
         default: {
            String adUnitId = this.adUnitId;
            TAdCallback callback = this.callback;
            Function0 onLoaded = this.onLoaded;
            return SplashAdsV2.reloadAd(callback, onFailed, adUnitId, onLoaded);
         }
      }
   }

   /**
    * Putting onLoaded before onFailed always gives kind 3, which falls to default and so to
    * SplashAdsV2.reloadAd.
    */
   public SplashLoadAction(String adUnitId, TAdCallback callback, Function0 onLoaded, Function1 onFailed) {
      this.kind = 3;
      this.adUnitId = adUnitId;
      this.callback = callback;
      this.onLoaded = onLoaded;
      this.onFailed = onFailed;
   }

   /**
    * The only constructor that takes kind as an argument. It is the one way to reach the
    * InterSplash (0) or OpenSplash (1) loaders.
    */
   public SplashLoadAction(String adUnitId, Function0 onLoaded, TAdCallback callback, Function1 onFailed, int kind) {
      this.kind = kind;
      this.adUnitId = adUnitId;
      this.onLoaded = onLoaded;
      this.callback = callback;
      this.onFailed=onFailed;
   }
}

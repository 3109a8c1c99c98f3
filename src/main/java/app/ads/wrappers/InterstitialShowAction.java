/*
 * Fills a Firebase analytics ParametersBuilder for one stored interstitial ad, as a Function1 that
 * the caller applies to its builder. The kind picks the InterAdsUtilsKt helper: 0 uses
 * putAdParams, 1 to 4 use the show, click, impression and close helpers, and any other value uses
 * putFailParams.
 */
package app.ads.wrappers;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.ParametersBuilder;
import com.tech.libAds.ad.inter.InterAdsUtilsKt;
import com.tech.libAds.ad.inter.InterAdsUtilsKt$invokeShowInter$4;

import kotlin.jvm.functions.Function1;

public final class InterstitialShowAction implements Function1 {
   public final int kind;
   public final InterstitialAd adInstance;

   public InterstitialShowAction(InterstitialAd adInstance, int kind) {
      this.kind = kind;
      this.adInstance=adInstance;
   }

   @Override
   public final Object invoke(Object value) {
      // The cast happens before the switch, so a non-ParametersBuilder argument fails whatever the
      // kind.
      ParametersBuilder builder = (ParametersBuilder)value;
      switch (kind) {
         case 0:
            return InterAdsUtilsKt.putAdParams(adInstance, builder);
         case 1:
            return InterAdsUtilsKt$invokeShowInter$4.putShowParams(adInstance, builder);
         case 2:
            return InterAdsUtilsKt$invokeShowInter$4.putClickParams(adInstance, builder);
         case 3:
            return InterAdsUtilsKt$invokeShowInter$4.putImpressionParams(adInstance, builder);
         case 4:
            return InterAdsUtilsKt$invokeShowInter$4.putCloseParams(adInstance, builder);
         default:
            return InterAdsUtilsKt$invokeShowInter$4.putFailParams(adInstance, builder);
      }
   }
}

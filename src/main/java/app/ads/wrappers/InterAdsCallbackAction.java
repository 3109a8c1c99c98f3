/*
 * Defers a call into InterAds until invoke. Kind 0 passes the stored flag and callback to
 * onLoadResult, and every other kind passes them to onShowResult; invoke returns whatever that
 * method returns.
 */
package app.ads.wrappers;

import com.tech.libAds.ad.inter.InterAds;
import com.tech.libAds.callback.TAdCallback;

import kotlin.jvm.functions.Function0;

public final class InterAdsCallbackAction implements Function0 {
   public final int kind;
   public final boolean flag;
   public final TAdCallback callback;

   public InterAdsCallbackAction(boolean flag, TAdCallback callback, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            return InterAds.onLoadResult(flag, callback);
         default:
            return InterAds.onShowResult(flag, callback);
      }
   }
}

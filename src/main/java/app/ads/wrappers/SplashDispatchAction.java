package app.ads.wrappers;

import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity;
import com.tech.libAds.ad.inter.InterAds;
import com.tech.libAds.ad.inter.InterAdsUtilsKt;
import com.tech.libAds.ad.inter.InterSplash;
import com.tech.libAds.ad.openAd.OpenSplash;
import com.tech.libAds.ad.splash.SplashAdsV2;
import com.tech.libAds.ad.splash.SplashAdsV2$showSplashInterIfExit$1;
import com.tech.libAds.ad.splash.SplashAdsV2$showSplashOpenIfExit$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 class that serves many callbacks. The kind decides which library handler receives
 * the wrapped action.
 */
public final class SplashDispatchAction implements Function0 {
   public final int kind;
   public final Function0 action;

   public SplashDispatchAction(int kind, Function0 action) {
      this.kind = kind;
      this.action=action;
   }

   @Override
   public final Object invoke() {
      // Every branch passes or runs this same action. Only the handler that wraps it differs.
      Function0 action = this.action;

      // Kinds 0 to 18 have their own branch. Any other value just runs the action and returns
      // Unit, so an out-of-range kind fails silently instead of throwing.
      switch (kind) {
         case 0:
            return InterAds.onAdClosed(action);
         case 1:
            return InterAdsUtilsKt.onInterFinished(action);
         case 2:
            return InterSplash.onLoadTimeout(action);
         case 3:
            return InterSplash.onLoadFailed(action);
         case 4:
            return InterSplash.onShowFailed(action);
         case 5:
            return InterSplash.onAdClosed(action);
         case 6:
            return OpenSplash.onLoadTimeout(action);
         case 7:
            return OpenSplash.onLoadFailed(action);
         case 8:
            return OpenSplash.onShowFailed(action);
         case 9:
            return OpenSplash.onAdClosed(action);
         case 10:
            return SplashAdsV2.onLoadTimeout(action);
         case 11:
            return SplashAdsV2.onLoadFailed(action);
         case 12:
            return SplashAdsV2.onShowFailed(action);
         case 13:
            return SplashAdsV2.onAdClosed(action);
         case 14:
            return SplashAdsV2.onAdShown(action);
         case 15:
            return SplashAdsV2.onInterSkipped(action);
         case 16:
            return SplashAdsV2$showSplashInterIfExit$1.runCallback(action);
         case 17:
            return SplashAdsV2$showSplashOpenIfExit$1.runCallback(action);
         case 18:
            // Touches HomeActivity's static state before running the action.
            boolean themeApplied = HomeActivity.themeApplied;
            action.invoke();
            return Unit.INSTANCE;
         default:
            action.invoke();
            return Unit.INSTANCE;
      }
   }
}

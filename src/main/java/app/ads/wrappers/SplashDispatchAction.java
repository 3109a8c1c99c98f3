/*
 * Wraps a no-argument callback so one class can stand for many ad-flow completion handlers, told
 * apart only by kind. invoke runs the stored action once and always returns Unit.INSTANCE,
 * discarding whatever the action itself returns.
 */
package app.ads.wrappers;

import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashDispatchAction implements Function0 {
   /**
    * Only the value 18 adds a step before the action. Negative or unlisted values reach default
    * and just run the action.
    */
   public final int kind;
   /**
    * Nothing checks this at construction; a null action makes every invoke throw
    * NullPointerException.
    */
   public final Function0 action;

   public SplashDispatchAction(int kind, Function0 action) {
      this.kind = kind;
      this.action=action;
   }

   @Override
   public final Object invoke() {
      // Every branch runs this same action: the library's handlers for kinds 0 to 17 (InterAds,
      // InterSplash, OpenSplash, SplashAdsV2 closing, timeout and failure callbacks) only run it.
      Function0 action = this.action;

      // Any exception thrown by the action leaves invoke unchanged. Unit.INSTANCE is returned only
      // after the action completes normally.
      switch (kind) {
         case 0:
            action.invoke();
            return Unit.INSTANCE;
         case 1:
            action.invoke();
            return Unit.INSTANCE;
         case 2:
            action.invoke();
            return Unit.INSTANCE;
         case 3:
            action.invoke();
            return Unit.INSTANCE;
         case 4:
            action.invoke();
            return Unit.INSTANCE;
         case 5:
            action.invoke();
            return Unit.INSTANCE;
         case 6:
            action.invoke();
            return Unit.INSTANCE;
         case 7:
            action.invoke();
            return Unit.INSTANCE;
         case 8:
            action.invoke();
            return Unit.INSTANCE;
         case 9:
            action.invoke();
            return Unit.INSTANCE;
         case 10:
            action.invoke();
            return Unit.INSTANCE;
         case 11:
            action.invoke();
            return Unit.INSTANCE;
         case 12:
            action.invoke();
            return Unit.INSTANCE;
         case 13:
            action.invoke();
            return Unit.INSTANCE;
         case 14:
            action.invoke();
            return Unit.INSTANCE;
         case 15:
            action.invoke();
            return Unit.INSTANCE;
         case 16:
            action.invoke();
            return Unit.INSTANCE;
         case 17:
            action.invoke();
            return Unit.INSTANCE;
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

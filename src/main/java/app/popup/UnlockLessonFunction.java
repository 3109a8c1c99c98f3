/*
 * Kotlin Function0 whose mode, fixed at construction, selects one of three jobs for a
 * RewardDialog's lesson unlock. Mode 0 inflates the rewarded-ad unlock layout and returns an
 * UnlockLessonBinding, mode 1 tells the dialog's UnlockLessonListener that a reward was earned,
 * and any other mode hides the loading overlay of the primary binding. RewardedAdClickListener
 * passes modes 1 and 2 as the two callbacks of loadAndShowReward, and mode 2 undoes the overlay
 * that listener shows before the request. Modes 1 and up return Unit.INSTANCE because Function0
 * must return a value.
 */
package app.popup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding.UnlockLessonBinding;
import app.viewbinding.ViewBinder;
import app.widget.VisibilityRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnlockLessonFunction implements Function0 {

    /**
     * Selects the branch of invoke: 0 builds the binding, 1 reports the reward, and any other
     * value hides the loading views.
     */
    public final int mode;
    public final RewardDialog dialog;

    public UnlockLessonFunction(RewardDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override public final Object invoke() {
        // Holds the ID of the view being looked up, so that when a lookup fails the exception can
        // name exactly that view.
        int id = 0;
        RewardDialog dialog = this.dialog;

        switch (mode){
            case 0:{
                // The layout is inflated with no parent and not attached, so the returned root
                // stands alone and becomes the binding's root; it must be a ConstraintLayout or
                // the cast when the binding is built throws.
                View view = dialog.getLayoutInflater().inflate(com.lorleza.learnpiano.playmusic.instrument.R.layout.dialog_unlock_lesson_with_rewarded_ad, null, false);
                // The close button's ID comes from com.ironsource.sdk.mediation.R, while every
                // other ID comes from the app's own R class.
                id = com.ironsource.sdk.mediation.R.id.btnClose;
                // Each lookup sets id first and goes one level deeper only when the view is found,
                // so all thirteen views must be present. For example, if itemWatchAd is missing,
                // id still holds R.id.itemWatchAd, the chain falls through, and the thrown message
                // ends with that ID's resource name.
                FrameLayout btnClose = (FrameLayout) ViewBinder.findChildView(com.ironsource.sdk.mediation.R.id.btnClose, view);
                if (btnClose != null) {
                    id = com.lorleza.learnpiano.playmusic.instrument.R.id.itemPremium;
                    ConstraintLayout itemPremium = (ConstraintLayout) ViewBinder.findChildView(com.lorleza.learnpiano.playmusic.instrument.R.id.itemPremium, view);
                    if (itemPremium != null) {
                        id = com.lorleza.learnpiano.playmusic.instrument.R.id.itemWatchAd;
                        ConstraintLayout itemWatchAd = (ConstraintLayout) ViewBinder.findChildView(com.lorleza.learnpiano.playmusic.instrument.R.id.itemWatchAd, view);
                        if (itemWatchAd != null) {
                            id = com.lorleza.learnpiano.playmusic.instrument.R.id.ivPrefix1;
                            AppCompatImageView ivPrefix1 = (AppCompatImageView) ViewBinder.findChildView(com.lorleza.learnpiano.playmusic.instrument.R.id.ivPrefix1, view);
                            if (ivPrefix1 != null) {
                                id = com.lorleza.learnpiano.playmusic.instrument.R.id.ivPrefix2;
                                AppCompatImageView ivPrefix2 = (AppCompatImageView) ViewBinder.findChildView(com.lorleza.learnpiano.playmusic.instrument.R.id.ivPrefix2, view);
                                if (ivPrefix2 != null) {
                                    id = com.lorleza.learnpiano.playmusic.instrument.R.id.ivSuffix2;
                                    LottieAnimationView ivSuffix2 = (LottieAnimationView) ViewBinder.findChildView(com.lorleza.learnpiano.playmusic.instrument.R.id.ivSuffix2, view);
                                    if (ivSuffix2 != null) {
                                        id = com.lorleza.learnpiano.playmusic.instrument.R.id.layoutLoadingRewardedAd;
                                        RelativeLayout layoutLoadingRewardedAd = (RelativeLayout) ViewBinder.findChildView(com.lorleza.learnpiano.playmusic.instrument.R.id.layoutLoadingRewardedAd, view);
                                        if (layoutLoadingRewardedAd != null) {
                                            id = com.lorleza.learnpiano.playmusic.instrument.R.id.progressBarLoading;
                                            ContentLoadingProgressBar progressBarLoading = (ContentLoadingProgressBar) ViewBinder.findChildView(com.lorleza.learnpiano.playmusic.instrument.R.id.progressBarLoading, view);
                                            if (progressBarLoading != null) {
                                                id = com.lorleza.learnpiano.playmusic.instrument.R.id.tv01;
                                                AppCompatTextView tv01 = (AppCompatTextView) ViewBinder.findChildView(com.lorleza.learnpiano.playmusic.instrument.R.id.tv01, view);
                                                if (tv01 != null) {
                                                    id = com.lorleza.learnpiano.playmusic.instrument.R.id.tv02;
                                                    AppCompatTextView tv02 = (AppCompatTextView) ViewBinder.findChildView(com.lorleza.learnpiano.playmusic.instrument.R.id.tv02, view);
                                                    if (tv02 != null) {
                                                        id = com.lorleza.learnpiano.playmusic.instrument.R.id.tv021;
                                                        AppCompatTextView tv021 = (AppCompatTextView) ViewBinder.findChildView(com.lorleza.learnpiano.playmusic.instrument.R.id.tv021, view);
                                                        if (tv021 != null) {
                                                            id = com.lorleza.learnpiano.playmusic.instrument.R.id.tv022;
                                                            AppCompatTextView tv022 = (AppCompatTextView) ViewBinder.findChildView(com.lorleza.learnpiano.playmusic.instrument.R.id.tv022, view);
                                                            if (tv022 != null) {
                                                                id = com.lorleza.learnpiano.playmusic.instrument.R.id.tvTitle;
                                                                AppCompatTextView tvTitle = (AppCompatTextView) ViewBinder.findChildView(com.lorleza.learnpiano.playmusic.instrument.R.id.tvTitle, view);
                                                                if (tvTitle != null) {
                                                                    // Only the root, btnClose, itemPremium, itemWatchAd,
                                                                    // the loading overlay and the progress bar go into
                                                                    // the binding; the other views are checked for
                                                                    // presence but are not kept.
                                                                    UnlockLessonBinding unlockLessonBinding = new UnlockLessonBinding((ConstraintLayout) view, btnClose, itemPremium, itemWatchAd, layoutLoadingRewardedAd, progressBarLoading);
                                                                    return unlockLessonBinding;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName turns the numeric ID
                // into its resource name for the message, and a NullPointerException is thrown
                // instead of a partial binding being returned.
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            // The dialog's event must implement UnlockLessonListener; any other object makes the
            // cast throw ClassCastException.
            case 1:{
                ((UnlockLessonListener) dialog.getEvent()).onRewardEarned();
                return Unit.INSTANCE;
            }
            default:{
                // Reverses the watch-ad click: the loading overlay is set GONE and a
                // VisibilityRunnable with code 3 is posted to the progress bar, where the click
                // posted one with code 2.
                View layout = dialog.getPrimaryBinding().layoutLoadingRewardedAd;
                layout.setVisibility(View.GONE);
                ContentLoadingProgressBar progressBar = dialog.getPrimaryBinding().progressBarLoading;
                VisibilityRunnable runnable = new VisibilityRunnable(progressBar, 3);
                // Posting queues the runnable to run later on the UI thread rather than inline.
                progressBar.post(runnable);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Kotlin Function0 that serves a RewardDialog unlocking a piano style, with its mode fixed at
 * construction. Mode 0 inflates the piano-style reward layout and returns an
 * UnlockPianoStyleBinding, mode 1 selects and applies the dialog's target theme on the host
 * PrireNixActivity, and any other mode hides the loading overlay of the dialog's secondary
 * binding. It mirrors UnlockLessonFunction and differs in the layout, the binding type, the mode 1
 * action and which binding's overlay is hidden. Modes 1 and up return Unit.INSTANCE because
 * Function0 must return a value.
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
import com.oblabex.pianoview.entity.PianoThemeNew;
import com.lorleza.learnpiano.playmusic.instrument.playpiano.prirenix.PrireNixActivity;

import app.prirenix.ui.PrireNixAdapter;
import app.ui.binding.UnlockPianoStyleBinding;
import app.ads.session.AdSessionConfiguration;
import app.viewbinding.ViewBinder;
import app.widget.VisibilityRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnlockPianoStyleFunction implements Function0 {

    /**
     * Branch selector for invoke; every value other than 0 and 1 takes the overlay-hiding path.
     */
    public final int mode;
    public final RewardDialog dialog;

    public UnlockPianoStyleFunction(RewardDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override public final Object invoke() {
        // Tracks the ID being looked up, so that a failed lookup can be reported by its resource
        // name.
        int id = 0;
        RewardDialog dialog = this.dialog;

        switch (mode){
            case 0:{
                // The layout is inflated detached, with no parent, so the root can be handed to
                // the binding; that root must be a ConstraintLayout or the cast when the binding
                // is built throws.
                View view = dialog.getLayoutInflater().inflate(com.lorleza.learnpiano.playmusic.instrument.R.layout.dialog_unlock_piano_style_with_reward, null, false);
                // As in the lesson layout, the close button's ID is taken from
                // com.ironsource.sdk.mediation.R and every other ID from the app's R.
                id = com.ironsource.sdk.mediation.R.id.btnClose;
                // The chain walks thirteen IDs in a fixed order and stops at the first one that is
                // absent. For example, with btnClose and itemPremium present but itemWatchAd
                // absent, id was last set to R.id.itemWatchAd, so that is the name in the thrown
                // message.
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
                                                                    // The binding keeps the root plus btnClose,
                                                                    // itemPremium, itemWatchAd, the loading overlay and
                                                                    // the progress bar; the image and text views must
                                                                    // exist but are not stored.
                                                                    UnlockPianoStyleBinding unlockPianoStyleBinding = new UnlockPianoStyleBinding((ConstraintLayout) view, btnClose, itemPremium, itemWatchAd, layoutLoadingRewardedAd, progressBarLoading);
                                                                    return unlockPianoStyleBinding;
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
                // No partial binding is ever returned: falling out of the chain always ends in
                // this NullPointerException.
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            case 1:{
                // dialog.event must be an AdSessionConfiguration, its activity a
                // PrireNixActivity and the dialog's target a PianoThemeNew. Otherwise a cast throws.
                AdSessionConfiguration handler = (AdSessionConfiguration) dialog.getEvent();
                PrireNixActivity activity = (PrireNixActivity) handler.activity;
                PrireNixAdapter adapter = activity.getAdapter();
                // A null target passes the cast but then fails at theme.getId().
                PianoThemeNew theme = (PianoThemeNew) dialog.getTarget();
                // The adapter's selected theme ID is set before applyStyle, so the list selection
                // and the applied style both come from the same target theme.
                adapter.setSelectedThemeId(theme.getId());
                activity.applyStyle(theme);
                return Unit.INSTANCE;
            }
            default:{
                // This reads getSecondaryBinding where UnlockLessonFunction reads
                // getPrimaryBinding; the overlay is set GONE and a VisibilityRunnable with code 3
                // is posted to the progress bar.
                View layout = dialog.getSecondaryBinding().layoutLoadingRewardedAd;
                layout.setVisibility(View.GONE);
                ContentLoadingProgressBar progressBar = dialog.getSecondaryBinding().progressBarLoading;
                VisibilityRunnable runnable = new VisibilityRunnable(progressBar, 3);
                // The runnable is posted rather than run inline, so it executes later on the UI
                // thread after the current work.
                progressBar.post(runnable);
                return Unit.INSTANCE;
            }
        }
    }
}

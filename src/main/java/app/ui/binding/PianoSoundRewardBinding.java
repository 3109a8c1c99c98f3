/*
 * Holds the six views of the sound pack reward popup as public final fields assigned once, with no
 * lookup or logic of its own; callers read the fields and wire them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_piano_sound_reward: close, the premium item (unlock all), the
 * watch-ad item and the loading overlay of the sound pack reward popup.
 */
public final class PianoSoundRewardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout btnClose;
    public final ConstraintLayout btnUnlockAll;
    public final ConstraintLayout btnWatchAd;
    public final RelativeLayout layoutLoadingRewardedAd;
    public final ContentLoadingProgressBar progressBarLoading;

    /**
     * itemPremium and itemWatchAd are both ConstraintLayout and are stored as btnUnlockAll and
     * btnWatchAd, so their order at the call site decides which action each item gets.
     */
    public PianoSoundRewardBinding(ConstraintLayout rootView, FrameLayout btnClose, ConstraintLayout itemPremium,
            ConstraintLayout itemWatchAd, RelativeLayout layoutLoadingRewardedAd,
            ContentLoadingProgressBar progressBarLoading) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnUnlockAll = itemPremium;
        this.btnWatchAd = itemWatchAd;
        this.layoutLoadingRewardedAd = layoutLoadingRewardedAd;
        this.progressBarLoading = progressBarLoading;
    }

    @Override
    public View getRoot() {
        // rootView is also a public field, so callers can reach the root either way.
        return rootView;
    }
}

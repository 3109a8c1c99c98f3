/*
 * Stores the popup's root and continue button as public final fields set once; getRoot returns the
 * same root that the field exposes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of dialog_premium_no_image, the premium popup without a picture: its continue button. */
public final class PremiumNoImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout btnContinue;

    /**
     * Only assigns; both views come from the caller, already found.
     */
    public PremiumNoImageBinding(ConstraintLayout rootView, FrameLayout btnContinue) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

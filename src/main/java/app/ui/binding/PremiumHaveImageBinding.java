package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_premium_have_image, the premium popup with a picture: close, continue and the
 * frame of its second line.
 */
public final class PremiumHaveImageBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnClose;
    public final FrameLayout btnContinue;
    public final FrameLayout viewTv02;

    public PremiumHaveImageBinding(ConstraintLayout rootView, AppCompatImageView btnClose, FrameLayout btnContinue,
            FrameLayout viewTv02) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnContinue = btnContinue;
        this.viewTv02 = viewTv02;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

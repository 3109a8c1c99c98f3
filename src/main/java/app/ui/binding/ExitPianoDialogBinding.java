/*
 * A plain holder for the exit-piano popup: the constructor keeps the six views it is given without
 * checks, and getRoot returns the ConstraintLayout, so callers wire up the buttons through the
 * public fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_exit_piano_02: the close, "take me there" and "not now" buttons of the popup
 * shown on leaving the piano.
 */
public final class ExitPianoDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View background;
    public final AppCompatImageView btnClose;
    public final AppCompatTextView btnNotNow;
    public final AppCompatTextView btnTakeMeThere;
    public final View viewTop;

    /**
     * The class has no inflate, so the caller finds each view itself and must pass them in
     * parameter order; the two AppCompatTextViews can be swapped without any error.
     */
    public ExitPianoDialogBinding(ConstraintLayout rootView, View background, AppCompatImageView btnClose,
            AppCompatTextView btnNotNow, AppCompatTextView btnTakeMeThere, View viewTop) {
        this.rootView = rootView;
        this.background = background;
        this.btnClose = btnClose;
        this.btnNotNow = btnNotNow;
        this.btnTakeMeThere = btnTakeMeThere;
        this.viewTop = viewTop;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

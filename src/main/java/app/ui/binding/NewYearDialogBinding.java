package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the gift popups (dialog_new_year_piano_open, dialog_christmas_open_gift): the close
 * button and the gift to open. kind says which caller built it (0: the New Year piano popup, 1:
 * the Christmas one).
 */
public final class NewYearDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView btnClose;
    public final ImageView openGift;
    public final int kind;

    public NewYearDialogBinding(ConstraintLayout rootView, ImageView btnClose, ImageView openGift, int kind) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.openGift = openGift;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

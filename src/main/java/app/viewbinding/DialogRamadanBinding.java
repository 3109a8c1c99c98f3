package app.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The two buttons of a small screen, held together: a close or home button and the main action.
 * {@code kind} tells the layout: 6 the lesson premium dialog (btnClose, btnPremium), 7 the Ramadan
 * gift dialog (btnClose, openGift), 8 the second welcome screen (btnHome, btnPlayNow). The fields
 * of every kind name the same two views.
 */
public final class DialogRamadanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final int kind;

    @NonNull
    public final View btnClose;

    @NonNull
    public final View btnHome;

    @NonNull
    public final View btnPremium;

    @NonNull
    public final View openGift;

    @NonNull
    public final View btnPlayNow;

    public DialogRamadanBinding(@NonNull ConstraintLayout rootView, @NonNull View first, int kind,
            @NonNull View second) {
        this.rootView = rootView;
        this.kind = kind;
        this.btnClose = first;
        this.btnHome = first;
        this.btnPremium = second;
        this.openGift = second;
        this.btnPlayNow = second;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

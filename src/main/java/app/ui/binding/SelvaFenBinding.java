/*
 * Keeps typed references to the back, next and spin buttons, the layoutWheel frame and the
 * SelvaFenWheel view, all under one ConstraintLayout root. Callers find the views themselves and
 * pass them to the constructor, which stores them without checks. getRoot returns the root, so the
 * group is attached or shown through that single view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorleza.learnpiano.playmusic.instrument.selvafen.SelvaFenWheel;

public final class SelvaFenBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatImageView btnNext;

    @NonNull
    public final AppCompatImageView btnSpin;

    @NonNull
    public final FrameLayout layoutWheel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SelvaFenWheel spinWheel;

    public SelvaFenBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnNext,
            @NonNull FrameLayout layoutWheel, @NonNull SelvaFenWheel spinWheel,
            @NonNull AppCompatImageView btnSpin) {
        this.rootLayout = rootLayout;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.layoutWheel = layoutWheel;
        this.spinWheel = spinWheel;
        this.btnSpin = btnSpin;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

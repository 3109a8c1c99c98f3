package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lorleza.learnpiano.playmusic.instrument.view.PianoSeekbar;

/**
 * The lesson screen's speed seekbar (layout layout_piano_seekbar, inflated from its view stub):
 * the buttons to the end, one step on, one step back and the start, and the seekbar.
 */
public final class PianoSeekbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final AppCompatImageView btnDecrease;

    @NonNull
    public final AppCompatImageView btnIncrease;

    @NonNull
    public final AppCompatImageView btnDone;

    @NonNull
    public final PianoSeekbar seekbar;

    public PianoSeekbarBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnClose,
            @NonNull AppCompatImageView btnDecrease, @NonNull AppCompatImageView btnIncrease,
            @NonNull AppCompatImageView btnDone, @NonNull PianoSeekbar seekbar) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDecrease = btnDecrease;
        this.btnIncrease = btnIncrease;
        this.btnDone = btnDone;
        this.seekbar = seekbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Groups the root and three views of the second welcome layout, so the screen uses fields instead
 * of repeated id lookups. The constructor only stores what it is given, so callers must pass views
 * already found in the inflated layout. The root is reached through getRoot.
 */
package app.layout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of fragment_welcome02 that WelcomeScreenOneFragment looked up, held together.
 */
public final class FragmentWelcome02Binding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, as ViewBinding requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnIconHome;

    @NonNull
    public final AppCompatTextView btnKeepPlaying;

    @NonNull
    public final AppCompatTextView btnUnlockAll;

    public FragmentWelcome02Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnIconHome, @NonNull AppCompatTextView btnKeepPlaying,
            @NonNull AppCompatTextView btnUnlockAll) {
        this.rootView = rootView;
        this.btnIconHome = btnIconHome;
        this.btnKeepPlaying = btnKeepPlaying;
        this.btnUnlockAll = btnUnlockAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Keeps the views of the lesson list screen as final fields fixed once by the constructor, so
 * callers reach each view directly rather than looking it up again. Nothing here finds, inflates
 * or checks views. The caller supplies all twelve, the binding only stores them, and getRoot hands
 * back the first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_piano_lesson_list: the lesson tab (first) and the MIDI tab (second), the
 * fragment container below them and the bottom ad. ViewActionDispatcher (action 27) looks the
 * views up. getRoot returns the ConstraintLayout.
 */
public final class PianoLessonListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout adLayoutBottom;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final ConstraintLayout tabFirst;

    @NonNull
    public final ConstraintLayout tabSecond;

    @NonNull
    public final View dividerKeyRecord;

    @NonNull
    public final View dividerLesson;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final AppCompatImageView iconFirst;

    @NonNull
    public final AppCompatImageView iconSecond;

    @NonNull
    public final AppCompatTextView textFirst;

    @NonNull
    public final AppCompatTextView textSecond;

    /**
     * Arguments are positional. btnLesson and btnMIDI are both ConstraintLayout, and
     * ivLesson/ivMIDI and tvLesson/tvMIDI also share types, so swapping a pair still compiles but
     * points every first-tab field at the second tab.
     */
    public PianoLessonListBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout adLayoutBottom,
            @NonNull AppCompatImageView btnBack, @NonNull ConstraintLayout btnLesson,
            @NonNull ConstraintLayout btnMIDI, @NonNull View dividerKeyRecord, @NonNull View dividerLesson,
            @NonNull FrameLayout flFragmentContainer, @NonNull AppCompatImageView ivLesson,
            @NonNull AppCompatImageView ivMIDI, @NonNull AppCompatTextView tvLesson,
            @NonNull AppCompatTextView tvMIDI) {
        this.rootLayout = rootLayout;
        this.adLayoutBottom = adLayoutBottom;
        this.btnBack = btnBack;
        // The lesson and MIDI names of the parameters stop here; from this point on the tabs are
        // known only as first and second.
        this.tabFirst = btnLesson;
        this.tabSecond = btnMIDI;
        this.dividerKeyRecord = dividerKeyRecord;
        this.dividerLesson = dividerLesson;
        this.fragmentContainer = flFragmentContainer;
        this.iconFirst = ivLesson;
        this.iconSecond = ivMIDI;
        this.textFirst = tvLesson;
        this.textSecond = tvMIDI;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This is the same object as the public rootLayout field.
        return rootLayout;
    }
}

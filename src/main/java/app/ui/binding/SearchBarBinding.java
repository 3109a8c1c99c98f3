/*
 * Keeps the five views of the search bar as final fields assigned once by the constructor. It
 * finds no views itself, so the caller must pass views already taken from the inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The lesson search bar inside fragment_lesson, bound by LessonListBinding. getRoot returns the
 * ConstraintLayout.
 */
public final class SearchBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView btnClearSearch;

    @NonNull
    public final FrameLayout btnIconSearch;

    @NonNull
    public final AppCompatEditText editTextSearch;

    @NonNull
    public final LinearLayout layoutSearch;

    /**
     * Each parameter has a distinct type (image view, frame, edit text, linear layout), so a
     * swapped argument fails to compile instead of silently binding the wrong view to a field.
     */
    public SearchBarBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView btnClearSearch,
            @NonNull FrameLayout btnIconSearch, @NonNull AppCompatEditText editTextSearch,
            @NonNull LinearLayout layoutSearch) {
        this.rootLayout = rootLayout;
        this.btnClearSearch = btnClearSearch;
        this.btnIconSearch = btnIconSearch;
        this.editTextSearch = editTextSearch;
        this.layoutSearch = layoutSearch;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This is the same object as rootLayout.
        return rootLayout;
    }
}

/*
 * Abstract data-binding base that exposes the lesson list's views as final fields: two dropdowns,
 * an optional search bar binding, the root, the lesson EpoxyRecyclerView and the search result
 * text. The subclass resolves these views and passes them to the constructor. The constructor
 * forwards the binding component and root to ViewDataBinding with a local field count of zero, so
 * no observable objects are tracked.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.CustomDropdownView;

public abstract class LessonListBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final CustomDropdownView dropdownLessonCategory;

    @NonNull
    public final CustomDropdownView dropdownLevels;

    /**
     * Null when the search bar include is absent, so callers must check it before use.
     */
    @Nullable
    public final SearchBarBinding layoutSearch;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EpoxyRecyclerView rvLesson;

    @NonNull
    public final AppCompatTextView tvSearchResult;

    public LessonListBindingBase(@Nullable DataBindingComponent _bindingComponent,
            @NonNull View _root, @NonNull CustomDropdownView dropdownLessonCategory,
            @NonNull CustomDropdownView dropdownLevels, @Nullable SearchBarBinding layoutSearch,
            @NonNull ConstraintLayout rootLayout, @NonNull EpoxyRecyclerView rvLesson,
            @NonNull AppCompatTextView tvSearchResult) {
        super((Object) _bindingComponent, _root, 0);
        this.dropdownLessonCategory = dropdownLessonCategory;
        this.dropdownLevels = dropdownLevels;
        this.layoutSearch = layoutSearch;
        this.rootLayout = rootLayout;
        this.rvLesson = rvLesson;
        this.tvSearchResult = tvSearchResult;
    }
}

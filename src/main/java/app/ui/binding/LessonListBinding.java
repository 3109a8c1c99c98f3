/*
 * Data-binding class for the lesson list screen. The public constructor asks
 * ViewDataBinding.mapBindings to fill an eight-slot array, using viewIds to place id-matched views
 * at slots 2 to 7, while slots 0 and 1 receive the tagged root and frame. The private constructor
 * casts each slot to its type, turns the included search bar root into a SearchBarBinding and
 * clears the binding tags. The class declares no variables, so a rebind only resets the dirty
 * flags and touches no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.CustomDropdownView;

public final class LessonListBinding extends LessonListBindingBase {
    /**
     * Keys are view ids and values are slot indexes in the array mapBindings returns; the private
     * constructor reads those same indexes, so any change here must be mirrored there.
     */
    public static final SparseIntArray viewIds;

    @NonNull
    public final FrameLayout layoutFrame;

    public long dirtyFlags;

    public LessonListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the highest slot index, 7, plus one; a smaller count would leave rvLesson
        // without a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layoutSearchLesson, 2);
        viewIds.put(R.id.layoutActionTop, 3);
        viewIds.put(R.id.dropdownLevels, 4);
        viewIds.put(R.id.dropdownLessonCategory, 5);
        viewIds.put(R.id.tvSearchResult, 6);
        viewIds.put(R.id.rvLesson, 7);
    }

    private LessonListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        // bindings[2] may be null when the search bar include is not found, and then layoutSearch
        // is null too.
        super(bindingComponent, root, (CustomDropdownView) bindings[5], (CustomDropdownView) bindings[4],
                bindSearchBar(bindings[2]), (ConstraintLayout) bindings[0], (EpoxyRecyclerView) bindings[7],
                (AppCompatTextView) bindings[6]);
        // only checks the type of the top action container
        LinearLayout layoutActionTop = (LinearLayout) bindings[3];
        this.dirtyFlags = -1L;
        // Clears the binding tags on the tagged views now that they have been mapped to fields.
        this.rootLayout.setTag(null);
        this.layoutFrame = (FrameLayout) bindings[1];
        this.layoutFrame.setTag(null);
        // setRootTag stores this binding on the root view so it can be fetched from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The -1 set in the constructor is replaced by a single bit, the only flag this
                // class uses; hasPendingBindings then reports true until executeBindings clears
                // it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        {
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No bound expressions exist, so executing only leaves nothing pending.
            this.dirtyFlags = 0;
        }
    }

    @Nullable
    private static SearchBarBinding bindSearchBar(@Nullable Object viewRoot) {
        // A null slot means the include was not found, and null is returned instead of throwing.
        if (viewRoot != null) {
            View root = (View) viewRoot;
            int id;
            // id tracks the view being sought, so the thrown message names the first missing child
            // of the search bar.
            missingId: {
                id = R.id.btnClearSearch;
                AppCompatImageView btnClearSearch = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btnClearSearch);
                if (btnClearSearch == null) {
                    break missingId;
                }
                id = R.id.btnIconSearch;
                FrameLayout btnIconSearch = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btnIconSearch);
                if (btnIconSearch == null) {
                    break missingId;
                }
                id = R.id.editTextSearch;
                AppCompatEditText editTextSearch = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.editTextSearch);
                if (editTextSearch == null) {
                    break missingId;
                }
                id = R.id.layoutSearch;
                LinearLayout layoutSearch = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.layoutSearch);
                if (layoutSearch == null) {
                    break missingId;
                }
                return new SearchBarBinding((ConstraintLayout) root, btnClearSearch, btnIconSearch,
                        editTextSearch, layoutSearch);
            }
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return null;
    }
}

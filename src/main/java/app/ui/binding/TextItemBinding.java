/*
 * Data-binding class for a text row that shows a string and forwards clicks on its root. A Boolean
 * switches its divider between visible and invisible and its text between two colours. Setters
 * record which variable changed as a bit in dirtyFlags and ask for a rebind. executeBindings takes
 * and clears the flags under the lock, then updates only the views whose inputs changed. The bits
 * are 0x1 for text, 0x2 for the click listener, 0x4 for the content flag and 0x8 for the full
 * refresh from invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class TextItemBinding extends TextItemBindingBase {
    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View viewDivider;

    public TextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots and no id map: the root, the text view and the divider are found through
        // their binding tags at indexes 0, 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewDivider = (View) bindings[2];
        this.viewDivider.setTag(null);
        ((AppCompatTextView) this.tvText).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every update mask in executeBindings (0xc, 0xa and 0x9), so after
                // this call every view is refreshed on the next pass.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids 5, 9 and 20 select the text, the click listener and the content flag; any
        // other id returns false to show it was not taken.
        if (5 == variableId) {
            this.text = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else if (9 == variableId) {
            this.clickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else {
            if (20 != variableId) {
                return false;
            }
            this.contentView = (Boolean) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a setter called during this pass
        // marks a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textJavaLangStringNull = null;
        int contentViewViewDividerVISIBLEViewDividerINVISIBLE = 0;
        int contentViewTextColorColor7E7A7ATextColorColorFCBA2D = 0;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Boolean contentView = (java.lang.Boolean) this.contentView;
        textJavaLangStringNull = this.text;
        boolean contentViewJavaLangObjectNull = false;
        long contentViewDirtyFlags = 0;

        contentViewDirtyFlags = (dirtyFlags & 0xcL);
        // safeUnbox turns a null Boolean into false, so an unset flag gives an INVISIBLE divider
        // and color_7E7A7A text, while true gives VISIBLE and color_FCBA2D.
        if (contentViewDirtyFlags != 0) {
            // read contentView.booleanValue()
            contentViewJavaLangObjectNull = ViewDataBinding.safeUnbox(contentView);
            if((contentViewDirtyFlags) != 0) {
                if(contentViewJavaLangObjectNull) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
            contentViewViewDividerVISIBLEViewDividerINVISIBLE = (contentViewJavaLangObjectNull) ? View.VISIBLE : View.INVISIBLE;
            contentViewTextColorColor7E7A7ATextColorColorFCBA2D = (contentViewJavaLangObjectNull) ? getColorFromResource((AppCompatTextView) tvText, R.color.color_FCBA2D) : getColorFromResource((AppCompatTextView) tvText, R.color.color_7E7A7A);
        }
        // Example: setVariable(20, true) sets 0x4; 0x4 & 0xc is nonzero, so the divider and colour
        // update, while 0x4 & 0xa and 0x4 & 0x9 are zero and the listener and text stay as they
        // were.
        if ((dirtyFlags & 0xcL) != 0) {
            this.viewDivider.setVisibility(contentViewViewDividerVISIBLEViewDividerINVISIBLE);
            ((AppCompatTextView) this.tvText).setTextColor(contentViewTextColorColor7E7A7ATextColorColorFCBA2D);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null listener removes any listener set earlier.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText((AppCompatTextView) this.tvText, textJavaLangStringNull);
        }
    }
}

/*
 * Data-binding class for a titled list: a title text, an action text that receives the click
 * listener, and an EpoxyRecyclerView. setText and setClickListener store their value, set one bit
 * in dirtyFlags and request a rebind. executeBindings then applies only the values that changed.
 * The bits are 0x1 for the listener, 0x2 for the text and 0x4 for the full refresh set by
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lorleza.learnpiano.playmusic.instrument.R;

public final class TitleListBinding extends TitleListBindingBase {
    /**
     * Maps the title container and the item list to slots 3 and 4 of the array mapBindings fills;
     * slots 0 to 2 come from tagged views.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    @NonNull
    public final AppCompatTextView tvAction;

    @NonNull
    public final AppCompatTextView tvTitle;

    public TitleListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 3);
        viewIds.put(com.lorleza.learnpiano.playmusic.instrument.R.id.rcvItems, 4);
    }

    private TitleListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, (EpoxyRecyclerView) bindings[4]);
        // only checks the type of the title container
        LinearLayout titleLayout = (LinearLayout) bindings[3];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvTitle = (AppCompatTextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvAction = (AppCompatTextView) bindings[2];
        this.tvAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks in executeBindings, so every bound view is set on the
                // next pass.
                dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Ids 8 and 1 are routed to the typed setters, so both paths mark the same bits; any other
        // id returns false.
        if (8 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared in one locked step, so a setter racing with this pass leaves
        // its bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String text = this.text;
        // Example: after setText alone the flags are 0x2; 0x2 & 0x6 is nonzero, so the title
        // updates, while 0x2 & 0x5 is zero and the action's listener is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, text);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvAction.setOnClickListener(clickListener);
        }
    }
}

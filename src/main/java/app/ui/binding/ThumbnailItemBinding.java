/*
 * Binds a label to the title text view and a click listener to the root ConstraintLayout of a
 * thumbnail item. The public constructor finds the views with mapBindings, clears the tags on the
 * bound views, attaches the binding to root and calls invalidateAll, so the first rebind writes
 * both values. After that, setVariable(6) stores the label with bit 1 and setVariable(10) stores
 * the listener with bit 2, and each call requests a rebind; bit 4 stands for everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorleza.learnpiano.playmusic.instrument.R;

public final class ThumbnailItemBinding extends ThumbnailBaseBinding {

    /**
     * Maps ivLessonThumb to slot 2 and ivIconAccessType to slot 3. Slots 0 and 1 hold the root and
     * the title, so mapBindings is asked for 4 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        SparseIntArray m = new SparseIntArray();
        sViewsWithIds = m;
        m.put(R.id.ivLessonThumb, 2);
        m.put(R.id.ivIconAccessType, 3);
    }

    public ThumbnailItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private ThumbnailItemBinding(DataBindingComponent component, View root, Object[] objs) {
        super(component, root, (AppCompatImageView) objs[3], (RoundedImageView) objs[2], (AppCompatTextView) objs[1]);
        // The -1 is replaced by 4 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1;
        rootLayout = (ConstraintLayout) objs[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = this.label;
        View.OnClickListener clickListener = this.clickListener;
        long labelFlag;
        // The label uses mask 5 (bit 1 or 4) and the listener uses mask 6 (bit 2 or 4). After
        // setVariable(6, "A") the flags are 1, so only the title text changes.
        labelFlag = dirtyFlags & 5;
        long clickFlag;
        clickFlag = dirtyFlags & 6;
        if (clickFlag != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
        if (labelFlag != 0) {
            TextViewBindingAdapter.setText(titleView, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // An id other than 6 or 10 returns false and leaves the fields and flags unchanged.
        boolean variableSet = true;
        if (6 == variableId) {
            label = (String) object;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        } else if (10 != variableId) {
            variableSet = false;
        } else {
            clickListener = (android.view.View.OnClickListener) object;
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
        }
        return variableSet;
    }
}

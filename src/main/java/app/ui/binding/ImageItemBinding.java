/*
 * Binds a click listener and a text string onto an item whose container is a FrameLayout and whose
 * content is a TextViewCustom. setVariable stores a value, sets its dirty bit and requests a
 * rebind. executeBindings takes a snapshot of the bits and clears them under the lock, then
 * touches only the views whose bits are set. Bit 1 is the listener, bit 2 the text and bit 4
 * everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.view.TextViewCustom;

public final class ImageItemBinding extends ImageItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Zero after construction, so nothing is applied until setVariable or invalidateAll sets a
     * bit.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray m = new SparseIntArray();
        sViewsWithIds = m;
        m.put(R.id.ivImage, 3);
    }

    public ImageItemBinding(DataBindingComponent component, View root, FrameLayout container, TextViewCustom contentView) {
        super(component, root, container, contentView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        String text = this.text;
        long textFlag;
        // The text is rewritten when bit 2 or the all bit 4 is set. After setVariable(3, "x") the
        // flags are 2, so 2 & 6 = 2 updates the text while 2 & 5 = 0 leaves the listener alone.
        textFlag = dirtyFlags & 6;
        long clickFlag;
        clickFlag = dirtyFlags & 5;
        // These casts need the four-argument constructor, which stores a FrameLayout container and
        // a TextViewCustom content view.
        if (clickFlag != 0) {
            ((FrameLayout) container).setOnClickListener(clickListener);
        }
        if (textFlag != 0) {
            TextViewBindingAdapter.setText((TextViewCustom) contentView, text);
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
        boolean variableSet = true;
        if (17 == variableId) {
            clickListener = (android.view.View.OnClickListener) object;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else if (3 != variableId) {
            variableSet = false;
        } else {
            text = (String) object;
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        return variableSet;
    }
}

/*
 * Data binding for the play-piano card. setVariable with id 10 stores the card's click listener,
 * marks it dirty and requests a rebind, and executeBindings then sets that listener on rootLayout.
 * Other ids are refused.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorleza.learnpiano.playmusic.instrument.R;

/**
 * Binding of epoxy_item_home_play_piano. Variable 10 (onItemClick) is the click listener of the
 * whole card. Dirty bits: 1 is the listener, 2 rebind-all.
 */
public final class EpoxyItemHomePlayPianoBinding extends ViewDataBinding {

    /** Slots 1 to 4 of the DataBinderMapperImpl casts: image, guideline, title, button row. */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public View.OnClickListener onItemClick;
    public long mDirtyFlags;

    static {
        SparseIntArray m = new SparseIntArray();
        sViewsWithIds = m;
        m.put(R.id.ivPlayPiano, 1);
        m.put(R.id.guidelinePlayPiano, 2);
        m.put(R.id.tvPlayPiano, 3);
        m.put(R.id.layoutPlayPianoButton, 4);
    }

    public EpoxyItemHomePlayPianoBinding(DataBindingComponent component, View root, ConstraintLayout rootLayout) {
        super((Object) component, root, 0);
        // The constructor neither checks for null nor marks anything dirty, so no listener is set
        // until setVariable or invalidateAll runs.
        this.rootLayout = rootLayout;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 3 is the listener bit 1 plus the rebind-all bit 2, so either a new listener or
        // invalidateAll reassigns it; a null listener clears the card's listener.
        if ((dirtyFlags & 3) != 0) {
            rootLayout.setOnClickListener(onItemClick);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Any id but 10 returns false without touching the flags.
        if (10 != variableId) {
            return false;
        }
        onItemClick = (View.OnClickListener) object;
        synchronized (this) {
            // Set under the lock executeBindings uses to read and reset the flags, so a change
            // made during a pass is kept for the next one.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
        return true;
    }
}

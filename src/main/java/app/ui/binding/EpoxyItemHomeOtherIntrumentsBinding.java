/*
 * Data binding for the home screen's other-instruments card. setVariable stores one of four click
 * listeners, sets that listener's dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and attaches each changed listener to its tile. The constructor
 * marks nothing dirty, so tiles get listeners only once setVariable or invalidateAll runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorleza.learnpiano.playmusic.instrument.R;

/**
 * Binding of epoxy_item_home_other_intruments: four instrument tiles. The model binds guitar (12),
 * drum sets (11), theme (14) and saxophone (13), in that order, to the first to fourth tile.
 * Dirty bits: 1 drum sets, 2 guitar, 4 saxophone, 8 theme, 0x10 rebind-all.
 */
public final class EpoxyItemHomeOtherIntrumentsBinding extends ViewDataBinding {

    /** Slots 5 to 12 of the DataBinderMapperImpl casts: the tiles' images and titles. */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Click targets, stored as given by the constructor with no null check.
     */
    public final ConstraintLayout firstInstrumentLayout;
    public final ConstraintLayout secondInstrumentLayout;
    public final ConstraintLayout thirdInstrumentLayout;
    public final ConstraintLayout fourthInstrumentLayout;
    /**
     * Each holds the listener last passed to setVariable; a null one is handed to
     * setOnClickListener as null, which removes that tile's listener.
     */
    public View.OnClickListener onItemDrumSetsClick;
    public View.OnClickListener onItemGuitarClick;
    public View.OnClickListener onItemSaxophoneClick;
    public View.OnClickListener onItemThemeClick;
    /**
     * Starts at 0, so hasPendingBindings is false until setVariable or invalidateAll sets a bit.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray m = new SparseIntArray();
        sViewsWithIds = m;
        // The second tile's image and title take slots 5 and 6 and the first tile's take 7 and 8,
        // so slot order does not follow tile order.
        m.put(R.id.ivSecondInstrument, 5);
        m.put(R.id.tvSecondInstrument, 6);
        m.put(R.id.ivFirstInstrument, 7);
        m.put(R.id.tvFirstInstrument, 8);
        m.put(R.id.ivThirdInstrument, 9);
        m.put(R.id.tvThirdInstrument, 10);
        m.put(R.id.ivFourthInstrument, 11);
        m.put(R.id.tvMoreInstrument, 12);
    }

    public EpoxyItemHomeOtherIntrumentsBinding(DataBindingComponent component, View root,
            ConstraintLayout firstInstrumentLayout, ConstraintLayout secondInstrumentLayout,
            ConstraintLayout thirdInstrumentLayout, ConstraintLayout fourthInstrumentLayout) {
        // The third argument is the count of observable fields; 0 leaves nothing to watch, which
        // is why onFieldChange always returns false.
        super((Object) component, root, 0);
        this.firstInstrumentLayout = firstInstrumentLayout;
        this.secondInstrumentLayout = secondInstrumentLayout;
        this.thirdInstrumentLayout = thirdInstrumentLayout;
        this.fourthInstrumentLayout = fourthInstrumentLayout;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask is one listener's bit plus 0x10; for example, setVariable(12, l) sets bit 2,
        // and 2 & 0x12 is nonzero while 2 & 0x11, 0x18 and 0x14 are zero, so only the first tile
        // is rebound.
        if ((dirtyFlags & 0x12L) != 0) {
            firstInstrumentLayout.setOnClickListener(onItemGuitarClick);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            secondInstrumentLayout.setOnClickListener(onItemDrumSetsClick);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            thirdInstrumentLayout.setOnClickListener(onItemThemeClick);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            fourthInstrumentLayout.setOnClickListener(onItemSaxophoneClick);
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
            // Only 0x10 is set, and every mask in executeBindings includes it, so all four tiles
            // receive their current listeners, null included.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        long bit;
        // Ids 11 to 14 each map to one field and one bit; for example, 14 stores the theme
        // listener and sets bit 8. An unknown id returns false before any bit changes.
        if (11 == variableId) {
            onItemDrumSetsClick = (View.OnClickListener) object;
            bit = 1;
        } else if (12 == variableId) {
            onItemGuitarClick = (View.OnClickListener) object;
            bit = 2;
        } else if (13 == variableId) {
            onItemSaxophoneClick = (View.OnClickListener) object;
            bit = 4;
        } else if (14 == variableId) {
            onItemThemeClick = (View.OnClickListener) object;
            bit = 8;
        } else {
            return false;
        }
        // Uses the same lock executeBindings uses to read and reset the flags, so a bit set during
        // a pass is not lost between that read and the reset.
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }
}

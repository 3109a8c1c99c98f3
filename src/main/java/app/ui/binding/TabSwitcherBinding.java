/*
 * Binds a two-tab switcher to a HomeTab value and two click listeners. setVariable stores the tab
 * (id 21, bit 1), the piano listener (id 15, bit 2) or the other listener (id 16, bit 4), sets the
 * bit under the lock and requests a rebind; bit 8, set by invalidateAll from the constructor,
 * marks everything. executeBindings takes a snapshot of the bits and clears them, derives colors
 * and visibilities from the tab, and writes only the views whose bits are set. The tab, listeners
 * and buttons live in TabSwitcherBaseBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.HomeTab;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class TabSwitcherBinding extends TabSwitcherBaseBinding {

    /**
     * Maps layoutTitle to slot 7 and iv02 to slot 8 of the array mapBindings returns; the
     * constructor reads slots 0 to 8, hence 9 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    public final AppCompatTextView pianoLabel;
    public final LinearLayout pianoIndicator;
    public final FrameLayout otherContainer;
    public long mDirtyFlags;

    static {
        SparseIntArray m = new SparseIntArray();
        sViewsWithIds = m;
        m.put(R.id.layoutTitle, 7);
        m.put(R.id.iv02, 8);
    }

    public TabSwitcherBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds));
    }

    /**
     * Slots 1 to 3 go to the base class and slots 4 to 6 to this class's fields; slots 7 and 8 are
     * read into locals only.
     */
    private TabSwitcherBinding(DataBindingComponent component, View root, Object[] objs) {
        super(component, root, (FrameLayout) objs[3], (ConstraintLayout) objs[1], (AppCompatTextView) objs[2]);
        this.mDirtyFlags = -1;
        AppCompatImageView iv02 = (AppCompatImageView) objs[8];
        LinearLayout layoutTitle = (LinearLayout) objs[7];
        ((ConstraintLayout) objs[0]).setTag(null);
        pianoLabel = (AppCompatTextView) objs[4];
        pianoLabel.setTag(null);
        pianoIndicator = (LinearLayout) objs[5];
        pianoIndicator.setTag(null);
        otherContainer = (FrameLayout) objs[6];
        otherContainer.setTag(null);
        pianoButton.setTag(null);
        otherButton.setTag(null);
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
        HomeTab tab = mTab;
        View.OnClickListener pianoListener = mPianoClickListener;
        View.OnClickListener otherListener = mOtherClickListener;
        long tabFlag;
        int tabColor = 0;
        int pianoLabelColor = 0;
        int pianoVisibility = 0;
        int otherVisibility = 0;
        boolean isPiano;
        boolean isOther;
        // Tab-driven work runs when bit 1 or the all bit 8 is set. The extra bits set below (160,
        // 80, 2560, 1280) all lie above bit 8, so none of the later masks 9, 0xA and 0xC see them.
        tabFlag = dirtyFlags & 9;
        if (tabFlag != 0) {
            final HomeTab homeTab = HomeTab.PIANO_LESSON;
            isPiano = (tab == homeTab);
            isOther = (tab == HomeTab.OTHER_INSTRUMENTS);
            if (tabFlag != 0) {
                if (isPiano) {
                    dirtyFlags |= 160;
                } else {
                    dirtyFlags |= 80;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                if (isOther) {
                    dirtyFlags |= 2560;
                } else {
                    dirtyFlags |= 1280;
                }
            }

            // Colors are read through the views' resources. titleView uses text_button_01 when the
            // tab is PIANO_LESSON and color_2 otherwise, while pianoLabel uses text_button_01 only
            // when the tab is OTHER_INSTRUMENTS.
            tabColor = isPiano ? ViewDataBinding.getColorFromResource(titleView, R.color.text_button_01)
                    : ViewDataBinding.getColorFromResource(titleView, R.color.color_2);
            pianoLabelColor = isOther ? ViewDataBinding.getColorFromResource(pianoLabel, R.color.text_button_01)
                    : ViewDataBinding.getColorFromResource(pianoLabel, R.color.color_2);
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden view keeps its space. A null
            // tab matches neither value, so both views go invisible and both labels take color_2.
            pianoVisibility = isPiano ? 0 : 4;
            otherVisibility = isOther ? 0 : 4;
        }
        // Listener bits are checked apart from the tab. 0xA is bit 2 or 8, and 0xC is bit 4 or 8,
        // so setting only the tab leaves both click listeners untouched.
        boolean hasPiano = (dirtyFlags & 0xAL) != 0;
        boolean hasOther = (dirtyFlags & 0xCL) != 0;
        if ((dirtyFlags & 9) != 0) {
            pianoLabel.setTextColor(pianoLabelColor);
            pianoIndicator.setVisibility(pianoVisibility);
            otherContainer.setVisibility(otherVisibility);
            titleView.setTextColor(tabColor);
        }
        if (hasPiano) {
            pianoButton.setOnClickListener(pianoListener);
        }
        if (hasOther) {
            otherButton.setOnClickListener(otherListener);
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
            mDirtyFlags = 8;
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
        if (21 == variableId) {
            mTab = (HomeTab) object;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(21);
            super.requestRebind();
        } else if (15 == variableId) {
            mPianoClickListener = (View.OnClickListener) object;
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        } else if (16 != variableId) {
            variableSet = false;
        } else {
            mOtherClickListener = (View.OnClickListener) object;
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        return variableSet;
    }
}

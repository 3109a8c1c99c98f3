/*
 * Binds a lesson item: a click listener on the container, duration and title text, and a level
 * label whose container shows only for non-empty level text. The public constructor finds the
 * views with mapBindings, clears the tags on the bound views, ties the binding to the root and
 * calls invalidateAll, so the first pass writes everything. After that, setVariable sets one dirty
 * bit per value and requests a rebind. Bit 1 is the listener, 2 the duration, 4 the title, 8 the
 * level text and 32 everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.view.TextViewCustom;

public final class LessonItemBinding extends LessonItemBaseBinding {

    /**
     * Maps layout ids to slots 6 to 12 of the array mapBindings returns; the constructor reads
     * slots 0 to 12, hence the size 13.
     */
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout levelContainer;
    public final AppCompatTextView levelLabel;
    public long mDirtyFlags;

    static {
        SparseIntArray m = new SparseIntArray();
        sViewsWithIds = m;
        m.put(R.id.ivLessonImage, 6);
        m.put(R.id.layoutContent, 7);
        m.put(R.id.layoutDifficultyLevel, 8);
        m.put(R.id.ivDifficultyLevel, 9);
        m.put(R.id.tvDifficultyLevel, 10);
        m.put(R.id.tvLearn, 11);
        m.put(R.id.ivSuffixBtnLearn, 12);
    }

    public LessonItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, null, sViewsWithIds));
    }

    private LessonItemBinding(DataBindingComponent component, View root, Object[] objs) {
        // Each cast must match the view placed in that slot. For example, ivDifficultyLevel sits
        // in slot 9 and becomes imageView, and ivSuffixBtnLearn sits in slot 12 and becomes
        // badgeView.
        super(component, root, (LinearLayout) objs[5], (AppCompatImageView) objs[9], (RoundedImageView) objs[6], (AppCompatImageView) objs[12], (TextViewCustom) objs[4], (AppCompatTextView) objs[10], (AppCompatTextView) objs[11], (TextViewCustom) objs[3]);
        this.mDirtyFlags = -1;
        LinearLayout layoutContent = (LinearLayout) objs[7];
        LinearLayout layoutDifficulty = (LinearLayout) objs[8];
        container.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);
        levelContainer = (RelativeLayout) objs[1];
        levelContainer.setTag(null);
        levelLabel = (AppCompatTextView) objs[2];
        levelLabel.setTag(null);
        descriptionView.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with 32, the all bit, and schedules the first executeBindings
        // that writes every bound view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        String durationText = this.durationText;
        String titleText = this.titleText;
        String levelText = this.levelText;
        boolean levelVisibleFlag = false;
        int levelContainerVisibility = 0;
        // Level work runs when bit 8 or the all bit 32 is set (0x28). Bit 128 records non-null
        // level text and bit 64 records null; the levelVisible test below reads bit 128.
        long levelNotEmptyFlag = dirtyFlags & 0x28L;
        if (levelNotEmptyFlag != 0) {
            boolean levelNotEmpty = levelText != null;
            if (levelNotEmptyFlag != 0) {
                if (levelNotEmpty) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            levelVisibleFlag = levelNotEmpty;
        }
        // True only for non-null, non-empty text. "Easy" gets bit 128 and isEmpty is false, so the
        // result is true; "" gets bit 128 but isEmpty is true, so false; null never gets bit 128.
        boolean levelVisible = ((dirtyFlags & 0x80L) != 0) && !(levelText != null ? levelText.isEmpty() : false);
        if ((dirtyFlags & 0x28L) != 0) {
            boolean visible = levelVisibleFlag && levelVisible;
            if ((dirtyFlags & 0x28L) != 0) {
                if (visible) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so null or empty level text removes the level
            // container from the layout.
            levelContainerVisibility = visible ? 0 : 8;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            levelContainer.setVisibility(levelContainerVisibility);
            TextViewBindingAdapter.setText(levelLabel, levelText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(descriptionView, durationText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(titleView, titleText);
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
            // 32 is the all bit, and every mask in executeBindings (0x21, 0x22, 0x24, 0x28)
            // includes it.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Each known id stores its value, sets its bit under the lock, notifies that property id
        // and requests a rebind. An unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (7 == variableId) {
            clickListener = (android.view.View.OnClickListener) object;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else if (2 == variableId) {
            durationText = (String) object;
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else if (6 == variableId) {
            titleText = (String) object;
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        } else if (22 == variableId) {
            levelText = (String) object;
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            notifyPropertyChanged(22);
            super.requestRebind();
        } else if (23 != variableId) {
            variableSet = false;
        } else {
            // Id 23 is accepted and returns true, but the value is only cast and not stored, so it
            // sets no bit and causes no rebind.
            Boolean value = (Boolean) object;
        }
        return variableSet;
    }
}

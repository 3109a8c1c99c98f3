/*
 * Data binding for the lucky-spin result dialog. Each setter stores its value in the base class
 * field, sets one dirty bit, notifies observers and asks for a rebind. executeBindings later takes
 * and clears the bits under the instance lock and updates only the views whose inputs changed. The
 * constructor maps seven view slots, clears their tags and calls invalidateAll, so the first pass
 * applies everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorleza.learnpiano.playmusic.instrument.R;

/**
 * Binding of dialog_lucky_spin_complete. Variables: 4 isTypeNoReward (enabled), 18 rewardLabel
 * (title) and 19 rewardName (subtitle). With no reward the reward image, name and label are
 * hidden. Dirty bits: 1 enabled, 2 title, 4 subtitle, 8 rebind-all.
 */
public final class DialogSelvaFenCompleteBinding extends SheetBindingBase {

    /** The button (slot 4), its label (slot 5) and the message (slot 6) are found by id. */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 3 of the mapped views; executeBindings writes title into it, not subtitle.
     */
    private final AppCompatTextView rewardLabelView;
    /**
     * Pending-change bits; they are read, set and cleared only while holding the instance lock.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray m = new SparseIntArray();
        sViewsWithIds = m;
        m.put(R.id.btnAction, 4);
        m.put(R.id.tvAction, 5);
        m.put(R.id.tvMessage, 6);
    }

    public DialogSelvaFenCompleteBinding(DataBindingComponent component, View root) {
        // mapBindings fills seven slots: 0 is the root, 4 to 6 are the views listed in
        // sViewsWithIds, and 1 to 3 are found by their binding tags.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private DialogSelvaFenCompleteBinding(DataBindingComponent component, View root, Object[] objs) {
        super(component, root, (FrameLayout) objs[4], (AppCompatImageView) objs[1],
                (AppCompatTextView) objs[5], (AppCompatTextView) objs[2],
                (AppCompatTextView) objs[6]);
        ((ConstraintLayout) objs[0]).setTag(null);
        rewardLabelView = (AppCompatTextView) objs[3];
        rewardLabelView.setTag(null);
        imageView.setTag(null);
        subtitleView.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // Sets the rebind-all bit 8, which every mask in executeBindings includes, so the first
        // pass sets visibility and both texts.
        invalidateAll();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        markDirty(1, 4);
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        markDirty(2, 18);
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        markDirty(4, 19);
    }

    /**
     * Shared by the three setters: only the bit change runs under the lock, while the notification
     * and rebind request run outside it.
     */
    private void markDirty(long bit, int variableId) {
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 9 is bit 1 (enabled) plus bit 8; for example, after setEnabled alone dirtyFlags is 1, so
        // only the three visibilities are redone and the texts are left alone.
        if ((dirtyFlags & 9) != 0) {
            // A no-reward result shows only the message and the button.
            int rewardVisibility = ViewDataBinding.safeUnbox(enabled) ? View.GONE : View.VISIBLE;
            // safeUnbox turns a null enabled into false, so the reward views stay visible until
            // enabled is given true.
            imageView.setVisibility(rewardVisibility);
            subtitleView.setVisibility(rewardVisibility);
            rewardLabelView.setVisibility(rewardVisibility);
        }
        // 0xA is the title bit 2 plus bit 8, and 0xC below is the subtitle bit 4 plus bit 8.
        if ((dirtyFlags & 0xAL) != 0) {
            TextViewBindingAdapter.setText(rewardLabelView, title);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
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
            // Overwrites any pending bits with bit 8 alone, which is enough because each branch
            // also tests bit 8.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Ids 4, 18 and 19 go to their setters, and any other id returns false with nothing
        // changed. A value of the wrong type throws ClassCastException, while null is accepted.
        if (4 == variableId) {
            setEnabled((Boolean) object);
        } else if (18 == variableId) {
            setTitle((String) object);
        } else if (19 == variableId) {
            setSubtitle((String) object);
        } else {
            return false;
        }
        return true;
    }
}

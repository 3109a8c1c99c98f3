/*
 * Binds a layout that holds a single text view and has no bound variables. Its dirty flags only
 * record whether a rebind is pending. invalidateAll sets them to 1 and requests a rebind,
 * executeBindings clears them without touching any view, and hasPendingBindings reports whether
 * they are nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class EmptyTextBinding extends TextBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0 because the constructor never calls invalidateAll, so hasPendingBindings returns
     * false until invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray m = new SparseIntArray();
        sViewsWithIds = m;
        m.put(R.id.tvDescNotFound, 1);
    }

    public EmptyTextBinding(DataBindingComponent component, View root, AppCompatTextView textView) {
        super(component, root, textView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        return true;
    }
}

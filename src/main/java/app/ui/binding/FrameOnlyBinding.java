/*
 * Binds a single-FrameLayout layout that has no variables, so a rebind changes no view.
 * invalidateAll marks the binding dirty and requests a rebind, executeBindings only clears the
 * flag, and setVariable returns true for any id without storing the value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class FrameOnlyBinding extends FrameBaseBinding {

    /**
     * Zero until invalidateAll runs, because the constructor never sets it.
     */
    public long mDirtyFlags;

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

    public FrameOnlyBinding(DataBindingComponent component, View root, FrameLayout frameContainer) {
        super(component, root, frameContainer);
    }
}

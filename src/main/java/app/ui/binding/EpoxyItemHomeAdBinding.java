package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of epoxy_item_home_ad: a FrameLayout that holds the home screen's ad. The layout has no
 * variables, so a rebind has nothing to apply.
 */
public final class EpoxyItemHomeAdBinding extends ViewDataBinding {

    public final FrameLayout adContainer;
    public long mDirtyFlags;

    public EpoxyItemHomeAdBinding(DataBindingComponent component, View root) {
        // One slot: the root, found by its "layout/epoxy_item_home_ad_0" tag.
        super((Object) component, root, 0);
        adContainer = (FrameLayout) ViewDataBinding.mapBindings(component, root, 1, null, null)[0];
        adContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            return mDirtyFlags != 0;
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
        // Returns true for any id and stores nothing.
        return true;
    }
}

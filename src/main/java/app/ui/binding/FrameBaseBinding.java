/*
 * Base for bindings whose layout exposes one FrameLayout container; the (Object) cast selects that
 * ViewDataBinding constructor overload, and 0 means no observable fields are watched.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {

    public final FrameLayout frameContainer;

    public FrameBaseBinding(DataBindingComponent component, View root, FrameLayout frameContainer) {
        super((Object) component, root, 0);
        this.frameContainer = frameContainer;
    }
}

/*
 * An abstract data binding base that fixes the three tab views at construction and leaves the
 * bound variables as plain mutable fields, which a subclass fills and applies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.HomeTab;

/**
 * Base binding of epoxy_item_home_tab: the two tab buttons, the title, and the variables that
 * TabSwitcherBinding.setVariable stores.
 */
public abstract class TabSwitcherBaseBinding extends ViewDataBinding {

    public final FrameLayout pianoButton;
    public final ConstraintLayout otherButton;
    public final AppCompatTextView titleView;

    /**
     * Unlike the views, these start null and can be replaced later.
     */
    public HomeTab mTab;
    public View.OnClickListener mPianoClickListener;
    public View.OnClickListener mOtherClickListener;

    public TabSwitcherBaseBinding(DataBindingComponent component, View root, FrameLayout pianoButton,
            ConstraintLayout otherButton, AppCompatTextView titleView) {
        // The Object cast picks the ViewDataBinding constructor that takes a binding component; 0
        // says no observable fields are tracked.
        super((Object) component, root, 0);
        this.pianoButton = pianoButton;
        this.otherButton = otherButton;
        this.titleView = titleView;
    }
}

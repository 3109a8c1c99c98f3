/*
 * Pairs a ConstraintLayout root with the EpoxyRecyclerView inside it, both passed in by the
 * caller. getRoot hands back the root, so the list and its container are attached as one view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class EpoxyListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final EpoxyRecyclerView rvItems;

    @NonNull
    public final ConstraintLayout rootLayout;

    public EpoxyListBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull EpoxyRecyclerView rvItems) {
        this.rootLayout = rootLayout;
        this.rvItems = rvItems;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

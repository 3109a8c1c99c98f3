/*
 * Holds a ConstraintLayout root, an ImageView and a RecyclerView exactly as the constructor
 * receives them, with no binding logic; getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView imageView;
    public final RecyclerView recyclerView;

    public ListPanelBinding(ConstraintLayout rootLayout, ImageView imageView, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}

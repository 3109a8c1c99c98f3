/*
 * Plain view holder for a screen: a ConstraintLayout root, an AppCompatImageView and a
 * RecyclerView, all stored as given by the constructor with no null checks; getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView imageView;

    public final RecyclerView recyclerView;

    public ListScreenBinding(ConstraintLayout rootLayout, AppCompatImageView imageView, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}

/*
 * Bundles a ConstraintLayout root, an AppCompatImageView icon and a RecyclerView that the caller
 * has already located and hands to the constructor. getRoot returns that root, so the icon and
 * list are shown together by adding the one view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageRecyclerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatImageView imgIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView rvItems;

    public ImageRecyclerBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView imgIcon, @NonNull RecyclerView rvItems) {
        this.rootLayout = rootLayout;
        this.imgIcon = imgIcon;
        this.rvItems = rvItems;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

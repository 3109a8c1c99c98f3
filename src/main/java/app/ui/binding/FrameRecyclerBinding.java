/*
 * Groups a FrameLayout root with an icon and a RecyclerView that were found elsewhere and passed
 * to the constructor, which does no lookups or checks. getRoot returns the FrameLayout, and the
 * variant number is kept as given for callers to read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class FrameRecyclerBinding implements androidx.viewbinding.ViewBinding {
    public final int variant;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RecyclerView rvItems;

    public FrameRecyclerBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView imgIcon,
            @NonNull RecyclerView rvItems, int variant) {
        this.variant = variant;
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

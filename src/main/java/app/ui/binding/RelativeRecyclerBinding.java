/*
 * Collects a RelativeLayout root, an action image, a close button and a RecyclerView that the
 * caller has already found and passes in. The constructor stores them unchanged, and getRoot
 * returns the RelativeLayout so the whole group is attached through one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class RelativeRecyclerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final ImageView imgAction;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rootLayout;

    public RelativeRecyclerBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView imgAction, @NonNull AppCompatImageView btnClose,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.imgAction = imgAction;
        this.btnClose = btnClose;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

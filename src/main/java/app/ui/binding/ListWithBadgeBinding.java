/*
 * Plain view holder for a list layout rooted in a RelativeLayout, with an icon ImageView, a badge
 * AppCompatImageView and a RecyclerView named listView. The constructor only stores the four
 * references, and getRoot returns the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListWithBadgeBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    public final ImageView iconView;
    public final AppCompatImageView badgeView;
    public final RecyclerView listView;

    public ListWithBadgeBinding(RelativeLayout rootLayout, ImageView iconView, AppCompatImageView badgeView, RecyclerView listView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.listView = listView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}

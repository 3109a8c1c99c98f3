/*
 * Holds the views of a media row under a ConstraintLayout root: two images, a media frame, a play
 * icon, title and subtitle texts, and a divider. The constructor stores the views it is given
 * without looking anything up, and getRoot returns that root so the row is attached through one
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemMediaBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept exactly as the constructor receives it; no code in this class reads or changes it.
     */
    public final int variant;

    @NonNull
    public final ImageView imgFirst;

    @NonNull
    public final ImageView imgPlay;

    @NonNull
    public final ImageView imgSecond;

    @NonNull
    public final FrameLayout layoutMedia;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewDivider;

    public ItemMediaBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imgFirst,
            @NonNull ImageView imgSecond, @NonNull FrameLayout layoutMedia,
            @NonNull ImageView imgPlay, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle,
            @NonNull View viewDivider, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.imgFirst = imgFirst;
        this.imgSecond = imgSecond;
        this.layoutMedia = layoutMedia;
        this.imgPlay = imgPlay;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

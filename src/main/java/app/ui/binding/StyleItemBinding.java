/*
 * Keeps the views of an item under a ConstraintLayout root: two images, two texts and a bottom
 * LinearLayout. The constructor stores the views and the variant number exactly as passed and
 * performs no lookups. getRoot returns the root, so the item is added to its container through one
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class StyleItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Stored as given and never read or changed in this class.
     */
    public final int variant;

    @NonNull
    public final ImageView imgFirst;

    @NonNull
    public final ImageView imgSecond;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvFirst;

    @NonNull
    public final TextView tvSecond;

    public StyleItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imgFirst,
            @NonNull ImageView imgSecond, @NonNull LinearLayout layoutBottom,
            @NonNull TextView tvFirst, @NonNull TextView tvSecond, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.imgFirst = imgFirst;
        this.imgSecond = imgSecond;
        this.layoutBottom = layoutBottom;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

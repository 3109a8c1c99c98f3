package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Row binding with a LinearLayout root, unlike the ConstraintLayout roots of most bindings here.
 * getRoot returns that LinearLayout.
 */
public final class LinearItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatImageView imgIcon;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvLabel;

    public LinearItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull AppCompatImageView imgIcon, @NonNull AppCompatTextView tvLabel) {
        this.rootLayout = rootLayout;
        this.imgIcon = imgIcon;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}

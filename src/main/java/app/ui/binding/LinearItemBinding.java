/*
 * Wraps a LinearLayout row built from view_custom_dropdown that holds an icon and a label. inflate
 * creates the row, optionally adds it to the parent and hands it to bind, which finds both
 * children by id. bind can also wrap a row inflated elsewhere. When either child is absent, bind
 * throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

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

    /** Inflates view_custom_dropdown, the row CustomDropdownView shows, and binds it. */
    @NonNull
    public static LinearItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached and added afterwards, so bind always receives the row
        // itself rather than the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.view_custom_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearItemBinding bind(@NonNull View rootView) {
        // id starts at imgIcon and moves to tvLabel only after the icon is found, so the message
        // names the first missing child; for example, a row without tvLabel reports tvLabel.
        int id = R.id.imgIcon;
        AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
        if (imgIcon != null) {
            id = R.id.tvLabel;
            AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel != null) {
                // The cast requires rootView to be a LinearLayout; any other root type fails with
                // ClassCastException.
                return new LinearItemBinding((LinearLayout) rootView, imgIcon, tvLabel);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * View binding for the popup that offers a theme style. inflate loads the layout without a parent,
 * checks that nine child ids are present, and builds the binding from the root and five of those
 * views; the constructor on its own only stores what it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.viewbinding.ViewBinder;

/**
 * Binding of dialog_discover_more_themes_piano, the popup that offers a theme style: background,
 * style icon, close and discover.
 */
public final class DiscoverMoreThemesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnClose;
    public final RelativeLayout btnDiscover;
    public final RoundedImageView ivBackground;
    public final AppCompatImageView ivIconStyle;
    public final View viewFake1;

    public DiscoverMoreThemesBinding(ConstraintLayout rootView, AppCompatImageView btnClose, RelativeLayout btnDiscover,
            RoundedImageView ivBackground, AppCompatImageView ivIconStyle, View viewFake1) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDiscover = btnDiscover;
        this.ivBackground = ivBackground;
        this.ivIconStyle = ivIconStyle;
        this.viewFake1 = viewFake1;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DiscoverMoreThemesBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout parameters from the XML are
        // not applied until a caller adds the view to a parent.
        View root = inflater.inflate(R.layout.dialog_discover_more_themes_piano, null, false);
        // guidelineVertical, iv1, layoutTitle and tvDesc are only checked for presence; no field
        // keeps them.
        int[] ids = {R.id.btnClose, R.id.btnDiscover, R.id.guidelineVertical, R.id.iv1, R.id.ivBackground,
                R.id.ivIconStyle, R.id.layoutTitle, R.id.tvDesc, R.id.viewFake1};
        for (int id : ids) {
            // A missing id throws NullPointerException naming the resource, before any cast runs.
            if (ViewBinder.findChildViewById(id, root) == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
            }
        }
        // The casts assume the layout's view types; a view of a different type throws
        // ClassCastException here instead.
        return new DiscoverMoreThemesBinding((ConstraintLayout) root,
                (AppCompatImageView) root.findViewById(R.id.btnClose), (RelativeLayout) root.findViewById(R.id.btnDiscover),
                (RoundedImageView) root.findViewById(R.id.ivBackground), (AppCompatImageView) root.findViewById(R.id.ivIconStyle),
                root.findViewById(R.id.viewFake1));
    }
}

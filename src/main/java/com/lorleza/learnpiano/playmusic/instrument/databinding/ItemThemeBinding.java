/*
 * Binds the item_theme layout: a RelativeLayout root holding an ImageView and an ImageFilterView,
 * both kept in public final fields. The inflate overloads inflate without attaching, attach when
 * asked, and then call bind. bind finds the two children in order and either returns the binding
 * or throws, naming the first ID it did not find.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  /**
   * Typed as the constraintlayout ImageFilterView, so the view with this ID in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final ImageFilterView imgTheme;

  private ItemThemeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCheck,
      @NonNull ImageFilterView imgTheme) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgTheme = imgTheme;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true, it must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the lines after this block with id set to the missing view. For
    // example, if imgCheck is found but imgTheme is not, the exception names imgTheme.
    missingId: {
      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgTheme;
      ImageFilterView imgTheme = ViewBindings.findChildViewById(rootView, id);
      if (imgTheme == null) {
        break missingId;
      }

      // Reached only when both children exist; the root must be a RelativeLayout or this cast
      // throws.
      return new ItemThemeBinding((RelativeLayout) rootView, imgCheck, imgTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

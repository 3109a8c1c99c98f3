/*
 * Binds the layout_correct layout: a ConstraintLayout root, exposed both as getRoot() and as
 * layoutCorrect, plus one ImageView child. The inflate overloads inflate unattached, optionally
 * add the view to the parent, and then call bind. bind requires img_bg and throws with its
 * resource name when it is absent.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class LayoutCorrectBinding implements ViewBinding {
  @NonNull

  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  /**
   * Always the same object as rootView; it refers to the root rather than to a child found by ID.
   */
  @NonNull
  public final ConstraintLayout layoutCorrect;

  private LayoutCorrectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull ConstraintLayout layoutCorrect) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.layoutCorrect = layoutCorrect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; a null parent with attachToParent true would fail at
    // addView.
    View root = inflater.inflate(R.layout.layout_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCorrectBinding bind(@NonNull View rootView) {

    // The only required child, so a failed lookup throws immediately instead of going through a
    // shared error path.
    int id = R.id.img_bg;
    ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
    if (imgBg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The passed view must itself be a ConstraintLayout; any other root class throws
    // ClassCastException.
    ConstraintLayout layoutCorrect = (ConstraintLayout) rootView;

    return new LayoutCorrectBinding((ConstraintLayout) rootView, imgBg, layoutCorrect);
  }
}

/*
 * Binds the layout_congratulation layout, whose ConstraintLayout root is exposed both as getRoot()
 * and as layoutCongratulations, along with one child ImageView. The inflate overloads inflate
 * without attaching, attach on request, and pass the view to bind. bind looks up only that single
 * child, so it throws directly instead of using a labeled block.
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

public final class LayoutCongratulationBinding implements ViewBinding {
  @NonNull

  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  /**
   * Always the same object as rootView, because bind casts the root once for each of the two
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout layoutCongratulations;

  private LayoutCongratulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBg,
      @NonNull ConstraintLayout layoutCongratulations) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.layoutCongratulations = layoutCongratulations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it next.
    View root = inflater.inflate(R.layout.layout_congratulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCongratulationBinding bind(@NonNull View rootView) {

    // With only one required child, the failure is reported right here, naming img_bg.
    int id = R.id.img_bg;
    ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
    if (imgBg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The root is not searched for; the given view must itself be a ConstraintLayout or this cast
    // throws ClassCastException.
    ConstraintLayout layoutCongratulations = (ConstraintLayout) rootView;

    return new LayoutCongratulationBinding((ConstraintLayout) rootView, imgBg,
        layoutCongratulations);
  }
}

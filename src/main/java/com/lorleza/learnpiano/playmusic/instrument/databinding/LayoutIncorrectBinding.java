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

public final class LayoutIncorrectBinding implements ViewBinding {
  @NonNull

  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ConstraintLayout layoutIncorrect;

  private LayoutIncorrectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull ConstraintLayout layoutIncorrect) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.layoutIncorrect = layoutIncorrect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_incorrect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncorrectBinding bind(@NonNull View rootView) {

    int id = R.id.img_bg;
    ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
    if (imgBg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    ConstraintLayout layoutIncorrect = (ConstraintLayout) rootView;

    return new LayoutIncorrectBinding((ConstraintLayout) rootView, imgBg, layoutIncorrect);
  }
}

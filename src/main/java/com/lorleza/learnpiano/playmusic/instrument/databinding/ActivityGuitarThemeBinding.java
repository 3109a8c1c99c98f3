/*
 * Binds the activity_guitar_theme layout, whose top view is a RelativeLayout, to four typed child
 * views. inflate builds the tree and passes its top view to bind, which finds each id in turn and
 * either returns a binding with all four set or throws naming the first id it could not find.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class ActivityGuitarThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnBack is an AppCompatImageView here, while the intro binding's field of the same name is a
   * TextView; each binding class types it from its own layout.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvApply;

  private ActivityGuitarThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RelativeLayout layoutTop,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutTop = layoutTop;
    this.recyclerview = recyclerview;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuitarThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuitarThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach order as the other bindings: attachToRoot stays false so the
    // returned view is this layout's RelativeLayout, which bind must cast.
    View root = inflater.inflate(R.layout.activity_guitar_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuitarThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // The cast to RelativeLayout is what fixes getRoot's return type; a root of any other class
      // fails here, after the four lookups have already succeeded.
      return new ActivityGuitarThemeBinding((RelativeLayout) rootView, btnBack, layoutTop,
          recyclerview, tvApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the payment dialog layout, exposing its background image, feature container and one text
 * view as fields alongside the root. inflate builds the layout and passes it to bind. bind checks
 * the three children in order and either returns a complete binding or throws, naming the first
 * missing id.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class DialogPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout layoutAllFeature;

  @NonNull
  public final RelativeLayout parentDialog;

  @NonNull
  public final TextView tvGetOff;

  private DialogPaymentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull LinearLayout layoutAllFeature, @NonNull RelativeLayout parentDialog,
      @NonNull TextView tvGetOff) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.layoutAllFeature = layoutAllFeature;
    this.parentDialog = parentDialog;
    this.tvGetOff = tvGetOff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters because attachToRoot is false. Attaching is
    // done separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.layout_all_feature;
      LinearLayout layoutAllFeature = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllFeature == null) {
        break missingId;
      }

      // The root doubles as parentDialog and is taken by a cast, not a lookup, since ViewBindings
      // only searches the root's descendants.
      RelativeLayout parentDialog = (RelativeLayout) rootView;

      id = R.id.tv_get_off;
      TextView tvGetOff = ViewBindings.findChildViewById(rootView, id);
      if (tvGetOff == null) {
        break missingId;
      }

      return new DialogPaymentBinding((RelativeLayout) rootView, imgBg, layoutAllFeature,
          parentDialog, tvGetOff);
    }
    // Reached through a break with id left at the failed lookup. For example, a missing
    // layout_all_feature after img_bg was found reports layout_all_feature.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

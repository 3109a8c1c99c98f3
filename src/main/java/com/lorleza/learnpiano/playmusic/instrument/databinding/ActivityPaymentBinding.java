/*
 * Binds the views of the activity_payment layout, whose root must be a RelativeLayout, to eleven
 * public final fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each child id in turn and stops at the first one missing, throwing a
 * NullPointerException that names it; otherwise it builds the binding through the private
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final RelativeLayout btnNoAds;

  @NonNull
  public final RelativeLayout btnProFeature;

  @NonNull
  public final ImageView imgNoAds;

  /**
   * Typed as ConstraintLayout, so the view under img_piano in this layout must be that class or a
   * subclass, or bind throws ClassCastException. The same R.id.img_piano is bound as an
   * AppCompatImageView in the dark menu binding; each binding checks it only under its own root.
   */
  @NonNull
  public final ConstraintLayout imgPiano;

  @NonNull
  public final ImageView imgProFeature;

  @NonNull
  public final ImageView imgTxtPremium;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvGuide;

  private ActivityPaymentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnClose,
      @NonNull TextView btnContinue, @NonNull RelativeLayout btnNoAds,
      @NonNull RelativeLayout btnProFeature, @NonNull ImageView imgNoAds,
      @NonNull ConstraintLayout imgPiano, @NonNull ImageView imgProFeature,
      @NonNull ImageView imgTxtPremium, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAuto, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnNoAds = btnNoAds;
    this.btnProFeature = btnProFeature;
    this.imgNoAds = imgNoAds;
    this.imgPiano = imgPiano;
    this.imgProFeature = imgProFeature;
    this.imgTxtPremium = imgTxtPremium;
    this.recyclerView = recyclerView;
    this.tvAuto = tvAuto;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by addView below, so the return value stays the layout root.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of lookups decides which id the error names when several are absent. With both
    // btn_close and tv_guide missing, the message names btn_close, because the first break ends
    // the block.
    missingId: {
      id = R.id.btn_close;
      LinearLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_no_ads;
      RelativeLayout btnNoAds = ViewBindings.findChildViewById(rootView, id);
      if (btnNoAds == null) {
        break missingId;
      }

      id = R.id.btn_pro_feature;
      RelativeLayout btnProFeature = ViewBindings.findChildViewById(rootView, id);
      if (btnProFeature == null) {
        break missingId;
      }

      id = R.id.img_no_ads;
      ImageView imgNoAds = ViewBindings.findChildViewById(rootView, id);
      if (imgNoAds == null) {
        break missingId;
      }

      id = R.id.img_piano;
      ConstraintLayout imgPiano = ViewBindings.findChildViewById(rootView, id);
      if (imgPiano == null) {
        break missingId;
      }

      id = R.id.img_pro_feature;
      ImageView imgProFeature = ViewBindings.findChildViewById(rootView, id);
      if (imgProFeature == null) {
        break missingId;
      }

      id = R.id.img_txt_premium;
      ImageView imgTxtPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtPremium == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. So a missing child is
      // reported before a root of the wrong class, which surfaces as ClassCastException only when
      // all eleven ids are present.
      return new ActivityPaymentBinding((RelativeLayout) rootView, btnClose, btnContinue, btnNoAds,
          btnProFeature, imgNoAds, imgPiano, imgProFeature, imgTxtPremium, recyclerView, tvAuto,
          tvGuide);
    }
    // The resolved resource name is appended to the fixed prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

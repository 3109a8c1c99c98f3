/*
 * Wraps the consent dialog layout, a RelativeLayout root holding an image and four text views, in
 * a binding with one typed field per view. Inflation goes through inflate, which delegates to
 * bind. bind checks the five children in a fixed order and either returns a complete binding or
 * throws with the name of the first absent id.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class DialogGuideConsentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSplash;

  @NonNull
  public final TextView tvNoThanks;

  @NonNull
  public final TextView tvOke;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  private DialogGuideConsentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSplash,
      @NonNull TextView tvNoThanks, @NonNull TextView tvOke, @NonNull TextView tvSub,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgSplash = imgSplash;
    this.tvNoThanks = tvNoThanks;
    this.tvOke = tvOke;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only contributes layout parameters. If
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.dialog_guide_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideConsentBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which id is reported when several are missing. With both
    // tv_oke and tv_title absent, the block breaks at tv_oke first, and only that name appears in
    // the message.
    missingId: {
      id = R.id.img_splash;
      ImageView imgSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgSplash == null) {
        break missingId;
      }

      id = R.id.tv_no_thanks;
      TextView tvNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (tvNoThanks == null) {
        break missingId;
      }

      id = R.id.tv_oke;
      TextView tvOke = ViewBindings.findChildViewById(rootView, id);
      if (tvOke == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found, so a missing child is
      // reported before a wrong root type would be.
      return new DialogGuideConsentBinding((RelativeLayout) rootView, imgSplash, tvNoThanks, tvOke,
          tvSub, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

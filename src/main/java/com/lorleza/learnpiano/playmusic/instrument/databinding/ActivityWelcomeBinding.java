/*
 * Binds the welcome screen layout to typed references for its guideline, text image, button row,
 * three text controls and two ad frames. inflate creates the views and passes the root to bind, or
 * callers bind an existing root. bind resolves eight children in a fixed order and throws, naming
 * the first one it cannot find. rootLayout is the root itself, so it is never searched for.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout guideline; it is still a required lookup, so a layout without it fails to
   * bind.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imgText;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final FrameLayout nativeContainer;

  /**
   * Same object as rootView, cast from the root in bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPlayPiano;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline3,
      @NonNull ImageView imgText, @NonNull FrameLayout layoutAd, @NonNull LinearLayout layoutButton,
      @NonNull FrameLayout nativeContainer, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvHome, @NonNull TextView tvNext, @NonNull TextView tvPlayPiano) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.imgText = imgText;
    this.layoutAd = layoutAd;
    this.layoutButton = layoutButton;
    this.nativeContainer = nativeContainer;
    this.rootLayout = rootLayout;
    this.tvHome = tvHome;
    this.tvNext = tvNext;
    this.tvPlayPiano = tvPlayPiano;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's root, then attaches it only if asked; a
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast for both rootLayout and the root field.
   */
  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order; for example, if guideline3 and img_text are found but layout_ad
      // is not, id is left at R.id.layout_ad and the message names that view.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.img_text;
      ImageView imgText = ViewBindings.findChildViewById(rootView, id);
      if (imgText == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      // Looked up by the ID native_container; the field name differs from the ID.
      id = R.id.native_container;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot trigger a break, and the lookups
      // after it still report their own IDs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPlayPiano;
      TextView tvPlayPiano = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayPiano == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, guideline3, imgText, layoutAd,
          layoutButton, nativeContainer, rootLayout, tvHome, tvNext, tvPlayPiano);
    }
    // Converts the ID current at the break into its resource name and throws it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

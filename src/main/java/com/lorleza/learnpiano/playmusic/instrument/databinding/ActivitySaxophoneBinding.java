/*
 * Binds the saxophone screen's layout to typed view references, so callers reach its twelve key
 * buttons, the column and button-row containers and the two ad frames without repeated lookups.
 * Callers either inflate the layout through inflate, which hands the new root to bind, or pass an
 * existing root straight to bind. bind resolves each required child in a fixed order and builds
 * the object only when all sixteen are found. Otherwise it throws, naming the first one it could
 * not find. The fields are final, so a binding keeps the views it found when it was bound.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

/**
 * Each public field holds a descendant of the root found by its own ID, and none is null once
 * construction succeeds.
 */
public final class ActivitySaxophoneBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot, and the view that every lookup in
   * bind searches beneath.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One field per key button; the number in each field name matches the ID that bind looks up, for
   * example btn10Pkms comes from btn_10_pkms.
   */
  @NonNull
  public final Button btn10Pkms;

  @NonNull
  public final Button btn11Pkms;

  @NonNull
  public final Button btn12Pkms;

  @NonNull
  public final Button btn1Pkms;

  @NonNull
  public final Button btn2Pkms;

  @NonNull
  public final Button btn3Pkms;

  @NonNull
  public final Button btn4Pkms;

  @NonNull
  public final Button btn5Pkms;

  @NonNull
  public final Button btn6Pkms;

  @NonNull
  public final Button btn7Pkms;

  @NonNull
  public final Button btn8Pkms;

  @NonNull
  public final Button btn9Pkms;

  @NonNull
  public final RelativeLayout column1Pkms;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final LinearLayout topBtnPkms;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivitySaxophoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn10Pkms,
      @NonNull Button btn11Pkms, @NonNull Button btn12Pkms, @NonNull Button btn1Pkms,
      @NonNull Button btn2Pkms, @NonNull Button btn3Pkms, @NonNull Button btn4Pkms,
      @NonNull Button btn5Pkms, @NonNull Button btn6Pkms, @NonNull Button btn7Pkms,
      @NonNull Button btn8Pkms, @NonNull Button btn9Pkms, @NonNull RelativeLayout column1Pkms,
      @NonNull FrameLayout layoutAd, @NonNull FrameLayout nativeContainer,
      @NonNull LinearLayout topBtnPkms) {
    this.rootView = rootView;
    this.btn10Pkms = btn10Pkms;
    this.btn11Pkms = btn11Pkms;
    this.btn12Pkms = btn12Pkms;
    this.btn1Pkms = btn1Pkms;
    this.btn2Pkms = btn2Pkms;
    this.btn3Pkms = btn3Pkms;
    this.btn4Pkms = btn4Pkms;
    this.btn5Pkms = btn5Pkms;
    this.btn6Pkms = btn6Pkms;
    this.btn7Pkms = btn7Pkms;
    this.btn8Pkms = btn8Pkms;
    this.btn9Pkms = btn9Pkms;
    this.column1Pkms = column1Pkms;
    this.layoutAd = layoutAd;
    this.nativeContainer = nativeContainer;
    this.topBtnPkms = topBtnPkms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not built from a container; same as
   * inflate(inflater, null, false).
   */
  @NonNull
  public static ActivitySaxophoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaxophoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent,
    // and attaching is done by hand below; passing the parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.activity_saxophone, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException after
   * every lookup has passed.
   */
  @NonNull
  public static ActivitySaxophoneBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that failed. For
      // example, if btn_10_pkms is found but btn_11_pkms is not, id is left at R.id.btn_11_pkms,
      // the message names that view, and the later IDs are never checked.
      id = R.id.btn_10_pkms;
      Button btn10Pkms = ViewBindings.findChildViewById(rootView, id);
      if (btn10Pkms == null) {
        break missingId;
      }

      id = R.id.btn_11_pkms;
      Button btn11Pkms = ViewBindings.findChildViewById(rootView, id);
      if (btn11Pkms == null) {
        break missingId;
      }

      id = R.id.btn_12_pkms;
      Button btn12Pkms = ViewBindings.findChildViewById(rootView, id);
      if (btn12Pkms == null) {
        break missingId;
      }

      id = R.id.btn_1_pkms;
      Button btn1Pkms = ViewBindings.findChildViewById(rootView, id);
      if (btn1Pkms == null) {
        break missingId;
      }

      id = R.id.btn_2_pkms;
      Button btn2Pkms = ViewBindings.findChildViewById(rootView, id);
      if (btn2Pkms == null) {
        break missingId;
      }

      id = R.id.btn_3_pkms;
      Button btn3Pkms = ViewBindings.findChildViewById(rootView, id);
      if (btn3Pkms == null) {
        break missingId;
      }

      id = R.id.btn_4_pkms;
      Button btn4Pkms = ViewBindings.findChildViewById(rootView, id);
      if (btn4Pkms == null) {
        break missingId;
      }

      id = R.id.btn_5_pkms;
      Button btn5Pkms = ViewBindings.findChildViewById(rootView, id);
      if (btn5Pkms == null) {
        break missingId;
      }

      id = R.id.btn_6_pkms;
      Button btn6Pkms = ViewBindings.findChildViewById(rootView, id);
      if (btn6Pkms == null) {
        break missingId;
      }

      id = R.id.btn_7_pkms;
      Button btn7Pkms = ViewBindings.findChildViewById(rootView, id);
      if (btn7Pkms == null) {
        break missingId;
      }

      id = R.id.btn_8_pkms;
      Button btn8Pkms = ViewBindings.findChildViewById(rootView, id);
      if (btn8Pkms == null) {
        break missingId;
      }

      id = R.id.btn_9_pkms;
      Button btn9Pkms = ViewBindings.findChildViewById(rootView, id);
      if (btn9Pkms == null) {
        break missingId;
      }

      id = R.id.column_1_pkms;
      RelativeLayout column1Pkms = ViewBindings.findChildViewById(rootView, id);
      if (column1Pkms == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.top_btn_pkms;
      LinearLayout topBtnPkms = ViewBindings.findChildViewById(rootView, id);
      if (topBtnPkms == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have returned a view.
      return new ActivitySaxophoneBinding((ConstraintLayout) rootView, btn10Pkms, btn11Pkms,
          btn12Pkms, btn1Pkms, btn2Pkms, btn3Pkms, btn4Pkms, btn5Pkms, btn6Pkms, btn7Pkms, btn8Pkms,
          btn9Pkms, column1Pkms, layoutAd, nativeContainer, topBtnPkms);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and the
    // failure is thrown as a NullPointerException, not as a return value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

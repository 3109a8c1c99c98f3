/*
 * Binds the splash screen layout to typed references for its animation view, piano image, linear
 * progress indicator and two ad frames. inflate builds the view tree and passes its root to bind,
 * or callers bind a root they already have. bind looks up each required view in order and throws,
 * naming the first ID it cannot find. The main layout field is the root itself rather than a
 * looked-up child.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lorleza.learnpiano.playmusic.instrument.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ImageView ivPiano;

  @NonNull
  public final FrameLayout layoutAd;

  /**
   * Same object as rootView, kept under the layout's own name for that view.
   */
  @NonNull
  public final ConstraintLayout lySplashMain;

  @NonNull
  public final LinearProgressIndicator pbTeam2;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull FrameLayout bannerView,
      @NonNull ImageView ivPiano, @NonNull FrameLayout layoutAd,
      @NonNull ConstraintLayout lySplashMain, @NonNull LinearProgressIndicator pbTeam2) {
    this.rootView = rootView;
    this.anim = anim;
    this.bannerView = bannerView;
    this.ivPiano = ivPiano;
    this.layoutAd = layoutAd;
    this.lySplashMain = lySplashMain;
    this.pbTeam2 = pbTeam2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout's root, then adds it to parent only on
    // request; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast both for the root and for lySplashMain.
   */
  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends the block with id still holding that
      // view's ID.
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.iv_piano;
      ImageView ivPiano = ViewBindings.findChildViewById(rootView, id);
      if (ivPiano == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      // lySplashMain is not searched for: it is the root view itself, so it needs no null check
      // and can never cause a break.
      ConstraintLayout lySplashMain = (ConstraintLayout) rootView;

      // Checked after the root cast, so if pb_team2 is missing it is still reported by its own ID.
      id = R.id.pb_team2;
      LinearProgressIndicator pbTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (pbTeam2 == null) {
        break missingId;
      }

      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, anim, bannerView, ivPiano,
          layoutAd, lySplashMain, pbTeam2);
    }
    // Builds the message from the resource name of whichever ID was current at the break, for
    // example the name of anim if the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

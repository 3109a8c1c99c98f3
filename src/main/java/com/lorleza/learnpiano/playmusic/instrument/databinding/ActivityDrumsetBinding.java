/*
 * Binds the views of the activity_drumset layout to typed, final fields, so callers can reach each
 * drum image and container without repeated id lookups. A caller either calls inflate, which
 * builds the view tree and then hands it to bind, or calls bind directly on a tree it already
 * holds. bind looks up every required id in a fixed order and constructs the object only when all
 * lookups succeed. Otherwise it throws, naming the first id it could not find. getRoot then
 * returns the outer ConstraintLayout of that tree.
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

import com.lorleza.learnpiano.playmusic.instrument.R;

/**
 * All references are final and are set once by the private constructor, so an instance can only
 * come from bind, and its fields never change after that.
 */
public final class ActivityDrumsetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is non-null once bind returns, because bind throws before
   * construction if any lookup comes back null.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView bassLeftPkms;

  @NonNull
  public final ImageView bassRightPkms;

  @NonNull
  public final ImageView bellLeftPkms;

  @NonNull
  public final ImageView bellRightPkms;

  @NonNull
  public final ImageView blockPkms;

  @NonNull
  public final ImageView crashLeftPkms;

  @NonNull
  public final ImageView crashRightPkms;

  /**
   * Declared as a ConstraintLayout rather than an ImageView, so the view carrying this id in the
   * layout must be of that type or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout frLeftPkms;

  @NonNull
  public final ConstraintLayout frRightPkms;

  @NonNull
  public final ImageView hihatOpenPkms;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final ConstraintLayout layoutBot;

  @NonNull
  public final ConstraintLayout layoutCenter;

  @NonNull
  public final ConstraintLayout layoutTopCenter;

  @NonNull
  public final ConstraintLayout leftBlock;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final ImageView rideLeftPkms;

  @NonNull
  public final ImageView rideRightPkms;

  @NonNull
  public final ConstraintLayout rightTambourine;

  @NonNull
  public final ImageView snarePkms;

  @NonNull
  public final ImageView tambourinePkms;

  @NonNull
  public final ImageView tomCenterPkms;

  @NonNull
  public final ImageView tomLeftPkms;

  @NonNull
  public final ImageView tomRightPkms;

  /**
   * Only a plain View is required here, so a view of any type with this id satisfies bind.
   */
  @NonNull
  public final View viewPaddingTop;

  /**
   * Private so that instances exist only after bind has found every view; it copies the references
   * and performs no checks of its own.
   */
  private ActivityDrumsetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView bassLeftPkms,
      @NonNull ImageView bassRightPkms, @NonNull ImageView bellLeftPkms,
      @NonNull ImageView bellRightPkms, @NonNull ImageView blockPkms,
      @NonNull ImageView crashLeftPkms, @NonNull ImageView crashRightPkms,
      @NonNull ConstraintLayout frLeftPkms, @NonNull ConstraintLayout frRightPkms,
      @NonNull ImageView hihatOpenPkms, @NonNull FrameLayout layoutAd,
      @NonNull ConstraintLayout layoutBot, @NonNull ConstraintLayout layoutCenter,
      @NonNull ConstraintLayout layoutTopCenter, @NonNull ConstraintLayout leftBlock,
      @NonNull FrameLayout nativeContainer, @NonNull ImageView rideLeftPkms,
      @NonNull ImageView rideRightPkms, @NonNull ConstraintLayout rightTambourine,
      @NonNull ImageView snarePkms, @NonNull ImageView tambourinePkms,
      @NonNull ImageView tomCenterPkms, @NonNull ImageView tomLeftPkms,
      @NonNull ImageView tomRightPkms, @NonNull View viewPaddingTop) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bassLeftPkms = bassLeftPkms;
    this.bassRightPkms = bassRightPkms;
    this.bellLeftPkms = bellLeftPkms;
    this.bellRightPkms = bellRightPkms;
    this.blockPkms = blockPkms;
    this.crashLeftPkms = crashLeftPkms;
    this.crashRightPkms = crashRightPkms;
    this.frLeftPkms = frLeftPkms;
    this.frRightPkms = frRightPkms;
    this.hihatOpenPkms = hihatOpenPkms;
    this.layoutAd = layoutAd;
    this.layoutBot = layoutBot;
    this.layoutCenter = layoutCenter;
    this.layoutTopCenter = layoutTopCenter;
    this.leftBlock = leftBlock;
    this.nativeContainer = nativeContainer;
    this.rideLeftPkms = rideLeftPkms;
    this.rideRightPkms = rideRightPkms;
    this.rightTambourine = rightTambourine;
    this.snarePkms = snarePkms;
    this.tambourinePkms = tambourinePkms;
    this.tomCenterPkms = tomCenterPkms;
    this.tomLeftPkms = tomLeftPkms;
    this.tomRightPkms = tomRightPkms;
    this.viewPaddingTop = viewPaddingTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so it is the view that inflate added to a
    // parent when attaching was requested.
    return rootView;
  }

  @NonNull
  public static ActivityDrumsetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no layout params from a parent are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrumsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false because LayoutInflater.inflate returns the parent, not the
    // new tree, when it attaches; attaching by hand next keeps root as the value that reaches
    // bind, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_drumset, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception comes only after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDrumsetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in "id".
    int id;
    // Lookups run in field order, so the reported id is the first absent one. For example, if
    // bannerContainer exists but bass_left_pkms does not, the block is left with id equal to
    // R.id.bass_left_pkms, and the later ids are never searched.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bass_left_pkms;
      ImageView bassLeftPkms = ViewBindings.findChildViewById(rootView, id);
      if (bassLeftPkms == null) {
        break missingId;
      }

      id = R.id.bass_right_pkms;
      ImageView bassRightPkms = ViewBindings.findChildViewById(rootView, id);
      if (bassRightPkms == null) {
        break missingId;
      }

      id = R.id.bell_left_pkms;
      ImageView bellLeftPkms = ViewBindings.findChildViewById(rootView, id);
      if (bellLeftPkms == null) {
        break missingId;
      }

      id = R.id.bell_right_pkms;
      ImageView bellRightPkms = ViewBindings.findChildViewById(rootView, id);
      if (bellRightPkms == null) {
        break missingId;
      }

      id = R.id.block_pkms;
      ImageView blockPkms = ViewBindings.findChildViewById(rootView, id);
      if (blockPkms == null) {
        break missingId;
      }

      id = R.id.crash_left_pkms;
      ImageView crashLeftPkms = ViewBindings.findChildViewById(rootView, id);
      if (crashLeftPkms == null) {
        break missingId;
      }

      id = R.id.crash_right_pkms;
      ImageView crashRightPkms = ViewBindings.findChildViewById(rootView, id);
      if (crashRightPkms == null) {
        break missingId;
      }

      id = R.id.fr_left_pkms;
      ConstraintLayout frLeftPkms = ViewBindings.findChildViewById(rootView, id);
      if (frLeftPkms == null) {
        break missingId;
      }

      id = R.id.fr_right_pkms;
      ConstraintLayout frRightPkms = ViewBindings.findChildViewById(rootView, id);
      if (frRightPkms == null) {
        break missingId;
      }

      id = R.id.hihat_open_pkms;
      ImageView hihatOpenPkms = ViewBindings.findChildViewById(rootView, id);
      if (hihatOpenPkms == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_bot;
      ConstraintLayout layoutBot = ViewBindings.findChildViewById(rootView, id);
      if (layoutBot == null) {
        break missingId;
      }

      id = R.id.layout_center;
      ConstraintLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      id = R.id.layout_top_center;
      ConstraintLayout layoutTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopCenter == null) {
        break missingId;
      }

      id = R.id.left_block;
      ConstraintLayout leftBlock = ViewBindings.findChildViewById(rootView, id);
      if (leftBlock == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.ride_left_pkms;
      ImageView rideLeftPkms = ViewBindings.findChildViewById(rootView, id);
      if (rideLeftPkms == null) {
        break missingId;
      }

      id = R.id.ride_right_pkms;
      ImageView rideRightPkms = ViewBindings.findChildViewById(rootView, id);
      if (rideRightPkms == null) {
        break missingId;
      }

      id = R.id.right_tambourine;
      ConstraintLayout rightTambourine = ViewBindings.findChildViewById(rootView, id);
      if (rightTambourine == null) {
        break missingId;
      }

      id = R.id.snare_pkms;
      ImageView snarePkms = ViewBindings.findChildViewById(rootView, id);
      if (snarePkms == null) {
        break missingId;
      }

      id = R.id.tambourine_pkms;
      ImageView tambourinePkms = ViewBindings.findChildViewById(rootView, id);
      if (tambourinePkms == null) {
        break missingId;
      }

      id = R.id.tom_center_pkms;
      ImageView tomCenterPkms = ViewBindings.findChildViewById(rootView, id);
      if (tomCenterPkms == null) {
        break missingId;
      }

      id = R.id.tom_left_pkms;
      ImageView tomLeftPkms = ViewBindings.findChildViewById(rootView, id);
      if (tomLeftPkms == null) {
        break missingId;
      }

      id = R.id.tom_right_pkms;
      ImageView tomRightPkms = ViewBindings.findChildViewById(rootView, id);
      if (tomRightPkms == null) {
        break missingId;
      }

      id = R.id.view_padding_top;
      View viewPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (viewPaddingTop == null) {
        break missingId;
      }

      // Reached only when every lookup was non-null; the cast requires the root of the tree to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityDrumsetBinding((ConstraintLayout) rootView, bannerContainer, bassLeftPkms,
          bassRightPkms, bellLeftPkms, bellRightPkms, blockPkms, crashLeftPkms, crashRightPkms,
          frLeftPkms, frRightPkms, hihatOpenPkms, layoutAd, layoutBot, layoutCenter,
          layoutTopCenter, leftBlock, nativeContainer, rideLeftPkms, rideRightPkms,
          rightTambourine, snarePkms, tambourinePkms, tomCenterPkms, tomLeftPkms, tomRightPkms,
          viewPaddingTop);
    }
    // getResourceName gives the full name in package:type/entry form, so the message reads like
    // "Missing required view with ID: <package>:id/bass_left_pkms".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates to the caller of bind or inflate, and no partially filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

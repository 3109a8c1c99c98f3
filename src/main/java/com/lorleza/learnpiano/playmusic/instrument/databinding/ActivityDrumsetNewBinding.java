/*
 * Binds the views of the activity_drumset_new layout to typed, final fields, holding drum images
 * next to separate views for touch areas, an image named imgBg, ad containers and layout guides.
 * Callers use inflate to build the tree from the layout and bind it, or call bind on an existing
 * tree whose root is a ConstraintLayout. bind searches for each id in a fixed order, stops at the
 * first missing one and throws with that id's resource name. Only when every view is found does it
 * call the private constructor, so a returned instance always has all fields set. getRoot then
 * hands back the root view that was bound.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

/**
 * An instance can be obtained only through bind, directly or via inflate, because the constructor
 * is private; its fields are final and fixed after construction.
 */
public final class ActivityDrumsetNewBinding implements ViewBinding {
  /**
   * Exposed through getRoot only, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * The btn fields are typed as plain View, so any view type with these ids passes bind, and
   * callers get only View methods without casting.
   */
  @NonNull
  public final View btnCrashLeft;

  @NonNull
  public final View btnCrashRight;

  @NonNull
  public final View btnHithatOpen;

  @NonNull
  public final View btnRideLeft;

  @NonNull
  public final View btnRideRight;

  /**
   * Unlike the other btn fields, this one is typed as LinearLayoutCompat, so the view with id
   * btn_style must be of that type or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat btnStyle;

  @NonNull
  public final View btnTomCenter;

  @NonNull
  public final View btnTomLeft;

  @NonNull
  public final View btnTomRight;

  @NonNull
  public final ImageView imgBassLeft;

  @NonNull
  public final ImageView imgBassRight;

  @NonNull
  public final ImageView imgBellLeft;

  @NonNull
  public final ImageView imgBellRight;

  /**
   * Declared as an ImageView like the drum images, and looked up by bind in field order between
   * img_bell_right and img_block.
   */
  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBlock;

  @NonNull
  public final ImageView imgCrashLeft;

  @NonNull
  public final ImageView imgCrashRight;

  @NonNull
  public final ImageView imgHihatOpen;

  @NonNull
  public final ImageView imgRideLeft;

  @NonNull
  public final ImageView imgRideRight;

  @NonNull
  public final ImageView imgSnare;

  @NonNull
  public final ImageView imgTambourine;

  @NonNull
  public final ImageView imgTomCenter;

  @NonNull
  public final ImageView imgTomLeft;

  @NonNull
  public final ImageView imgTomRight;

  @NonNull
  public final FrameLayout layoutAd;

  /**
   * Typed as a ConstraintLayout, so the view with id layout_crash_right must be one for bind to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout layoutCrashRight;

  @NonNull
  public final FrameLayout nativeContainer;

  /**
   * viewCenterHor, viewCenterVer and viewTom are required plain Views; bind fails if any of them
   * is absent, even though they carry no type beyond View.
   */
  @NonNull
  public final View viewCenterHor;

  @NonNull
  public final View viewCenterVer;

  @NonNull
  public final View viewTom;

  /**
   * Takes the root and every child in the same order as the field declarations, and only stores
   * them; all checking has already happened in bind.
   */
  private ActivityDrumsetNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull View btnCrashLeft,
      @NonNull View btnCrashRight, @NonNull View btnHithatOpen, @NonNull View btnRideLeft,
      @NonNull View btnRideRight, @NonNull LinearLayoutCompat btnStyle, @NonNull View btnTomCenter,
      @NonNull View btnTomLeft, @NonNull View btnTomRight, @NonNull ImageView imgBassLeft,
      @NonNull ImageView imgBassRight, @NonNull ImageView imgBellLeft,
      @NonNull ImageView imgBellRight, @NonNull ImageView imgBg, @NonNull ImageView imgBlock,
      @NonNull ImageView imgCrashLeft, @NonNull ImageView imgCrashRight,
      @NonNull ImageView imgHihatOpen, @NonNull ImageView imgRideLeft,
      @NonNull ImageView imgRideRight, @NonNull ImageView imgSnare, @NonNull ImageView imgTambourine,
      @NonNull ImageView imgTomCenter, @NonNull ImageView imgTomLeft,
      @NonNull ImageView imgTomRight, @NonNull FrameLayout layoutAd,
      @NonNull ConstraintLayout layoutCrashRight, @NonNull FrameLayout nativeContainer,
      @NonNull View viewCenterHor, @NonNull View viewCenterVer, @NonNull View viewTom) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnCrashLeft = btnCrashLeft;
    this.btnCrashRight = btnCrashRight;
    this.btnHithatOpen = btnHithatOpen;
    this.btnRideLeft = btnRideLeft;
    this.btnRideRight = btnRideRight;
    this.btnStyle = btnStyle;
    this.btnTomCenter = btnTomCenter;
    this.btnTomLeft = btnTomLeft;
    this.btnTomRight = btnTomRight;
    this.imgBassLeft = imgBassLeft;
    this.imgBassRight = imgBassRight;
    this.imgBellLeft = imgBellLeft;
    this.imgBellRight = imgBellRight;
    this.imgBg = imgBg;
    this.imgBlock = imgBlock;
    this.imgCrashLeft = imgCrashLeft;
    this.imgCrashRight = imgCrashRight;
    this.imgHihatOpen = imgHihatOpen;
    this.imgRideLeft = imgRideLeft;
    this.imgRideRight = imgRideRight;
    this.imgSnare = imgSnare;
    this.imgTambourine = imgTambourine;
    this.imgTomCenter = imgTomCenter;
    this.imgTomLeft = imgTomLeft;
    this.imgTomRight = imgTomRight;
    this.layoutAd = layoutAd;
    this.layoutCrashRight = layoutCrashRight;
    this.nativeContainer = nativeContainer;
    this.viewCenterHor = viewCenterHor;
    this.viewCenterVer = viewCenterVer;
    this.viewTom = viewTom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind after its cast to ConstraintLayout, which is the view inflate
    // attaches to a parent when asked to.
    return rootView;
  }

  @NonNull
  public static ActivityDrumsetNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so no parent layout params are applied and the tree is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrumsetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, with true, LayoutInflater.inflate would return
    // the parent instead of the new tree; the parent is still used to build layout params for
    // root.
    View root = inflater.inflate(R.layout.activity_drumset_new, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws while root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDrumsetNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in "id".
    int id;
    // Lookups follow field order, so the error names the first absent id. For example, if
    // bannerContainer and btn_crash_left exist but btn_crash_right does not, the block exits with
    // id equal to R.id.btn_crash_right, and the later ids are not searched.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.btn_crash_left;
      View btnCrashLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnCrashLeft == null) {
        break missingId;
      }

      id = R.id.btn_crash_right;
      View btnCrashRight = ViewBindings.findChildViewById(rootView, id);
      if (btnCrashRight == null) {
        break missingId;
      }

      id = R.id.btn_hithat_open;
      View btnHithatOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnHithatOpen == null) {
        break missingId;
      }

      id = R.id.btn_ride_left;
      View btnRideLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnRideLeft == null) {
        break missingId;
      }

      id = R.id.btn_ride_right;
      View btnRideRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRideRight == null) {
        break missingId;
      }

      id = R.id.btn_style;
      LinearLayoutCompat btnStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnStyle == null) {
        break missingId;
      }

      id = R.id.btn_tom_center;
      View btnTomCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnTomCenter == null) {
        break missingId;
      }

      id = R.id.btn_tom_left;
      View btnTomLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnTomLeft == null) {
        break missingId;
      }

      id = R.id.btn_tom_right;
      View btnTomRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTomRight == null) {
        break missingId;
      }

      id = R.id.img_bass_left;
      ImageView imgBassLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgBassLeft == null) {
        break missingId;
      }

      id = R.id.img_bass_right;
      ImageView imgBassRight = ViewBindings.findChildViewById(rootView, id);
      if (imgBassRight == null) {
        break missingId;
      }

      id = R.id.img_bell_left;
      ImageView imgBellLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgBellLeft == null) {
        break missingId;
      }

      id = R.id.img_bell_right;
      ImageView imgBellRight = ViewBindings.findChildViewById(rootView, id);
      if (imgBellRight == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_block;
      ImageView imgBlock = ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
        break missingId;
      }

      id = R.id.img_crash_left;
      ImageView imgCrashLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgCrashLeft == null) {
        break missingId;
      }

      id = R.id.img_crash_right;
      ImageView imgCrashRight = ViewBindings.findChildViewById(rootView, id);
      if (imgCrashRight == null) {
        break missingId;
      }

      id = R.id.img_hihat_open;
      ImageView imgHihatOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgHihatOpen == null) {
        break missingId;
      }

      id = R.id.img_ride_left;
      ImageView imgRideLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgRideLeft == null) {
        break missingId;
      }

      id = R.id.img_ride_right;
      ImageView imgRideRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRideRight == null) {
        break missingId;
      }

      id = R.id.img_snare;
      ImageView imgSnare = ViewBindings.findChildViewById(rootView, id);
      if (imgSnare == null) {
        break missingId;
      }

      id = R.id.img_tambourine;
      ImageView imgTambourine = ViewBindings.findChildViewById(rootView, id);
      if (imgTambourine == null) {
        break missingId;
      }

      id = R.id.img_tom_center;
      ImageView imgTomCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgTomCenter == null) {
        break missingId;
      }

      id = R.id.img_tom_left;
      ImageView imgTomLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgTomLeft == null) {
        break missingId;
      }

      id = R.id.img_tom_right;
      ImageView imgTomRight = ViewBindings.findChildViewById(rootView, id);
      if (imgTomRight == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_crash_right;
      ConstraintLayout layoutCrashRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutCrashRight == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.view_center_hor;
      View viewCenterHor = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterHor == null) {
        break missingId;
      }

      id = R.id.view_center_ver;
      View viewCenterVer = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterVer == null) {
        break missingId;
      }

      id = R.id.view_tom;
      View viewTom = ViewBindings.findChildViewById(rootView, id);
      if (viewTom == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires rootView itself to be a
      // ConstraintLayout, or ClassCastException is thrown after all the searches have already run.
      return new ActivityDrumsetNewBinding((ConstraintLayout) rootView, bannerContainer,
          btnCrashLeft, btnCrashRight, btnHithatOpen, btnRideLeft, btnRideRight, btnStyle,
          btnTomCenter, btnTomLeft, btnTomRight, imgBassLeft, imgBassRight, imgBellLeft,
          imgBellRight, imgBg, imgBlock, imgCrashLeft, imgCrashRight, imgHihatOpen, imgRideLeft,
          imgRideRight, imgSnare, imgTambourine, imgTomCenter, imgTomLeft, imgTomRight, layoutAd,
          layoutCrashRight, nativeContainer, viewCenterHor, viewCenterVer, viewTom);
    }
    // The id left over from the failed lookup is turned into its full package:type/entry name,
    // giving a message like "Missing required view with ID: <package>:id/btn_crash_right".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown to whoever called bind or inflate, so no binding with unset fields is ever handed
    // out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

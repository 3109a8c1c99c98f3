/*
 * Binds the activity_guitar layout, whose top view is a ConstraintLayout, to typed references for
 * thirty-two of its descendant views, so callers can reach them without their own id lookups.
 * Callers start with inflate, which builds the tree and passes its top view to bind; bind may also
 * be called directly on a tree that is already inflated. bind looks up every id in a fixed order
 * and stops at the first one it cannot find, throwing with that id's resource name. The private
 * constructor runs only after all lookups succeed, so a constructed binding never holds a null
 * field.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class ActivityGuitarBinding implements ViewBinding {
  /**
   * Top of the inflated tree; each public field below holds a view that bind found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public view fields are final and set once by the constructor; their names follow the layout
   * ids with underscores removed and camel-cased, e.g. Guitar_layout_pkms becomes GuitarLayoutPkms
   * and btn_string_1 becomes btnString1.
   */
  @NonNull
  public final LinearLayout GuitarLayoutPkms;

  @NonNull
  public final FrameLayout LoadingPkms;

  @NonNull
  public final ImageView amPkms;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView blackBgPkms;

  @NonNull
  public final ImageView bmPkms;

  /**
   * btnString1 to btnString6 are six separate fields, not an array, so code that treats them alike
   * must name each one.
   */
  @NonNull
  public final ConstraintLayout btnString1;

  @NonNull
  public final ConstraintLayout btnString2;

  @NonNull
  public final ConstraintLayout btnString3;

  @NonNull
  public final ConstraintLayout btnString4;

  @NonNull
  public final ConstraintLayout btnString5;

  @NonNull
  public final ConstraintLayout btnString6;

  @NonNull
  public final LinearLayoutCompat btnTheme;

  @NonNull
  public final ImageView cPkms;

  @NonNull
  public final ConstraintLayout chordsMenuPkms;

  @NonNull
  public final ProgressBar circlePkms;

  @NonNull
  public final ImageView dmPkms;

  @NonNull
  public final ImageView ePkms;

  @NonNull
  public final ImageView emPkms;

  @NonNull
  public final ImageView fPkms;

  @NonNull
  public final ImageView gPkms;

  @NonNull
  public final ImageView img1Pkms;

  @NonNull
  public final ImageView img2Pkms;

  @NonNull
  public final ImageView img3Pkms;

  @NonNull
  public final ImageView img4Pkms;

  @NonNull
  public final ImageView img5Pkms;

  @NonNull
  public final ImageView img6Pkms;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final RelativeLayout layoutChord1;

  @NonNull
  public final RelativeLayout layoutChord2;

  @NonNull
  public final FrameLayout nativeContainer;

  /**
   * Private, so instances come only from bind, which passes every argument after checking it is
   * non-null; the arguments follow the same order as the fields.
   */
  private ActivityGuitarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout GuitarLayoutPkms, @NonNull FrameLayout LoadingPkms,
      @NonNull ImageView amPkms, @NonNull FrameLayout bannerContainer,
      @NonNull ImageView blackBgPkms, @NonNull ImageView bmPkms,
      @NonNull ConstraintLayout btnString1, @NonNull ConstraintLayout btnString2,
      @NonNull ConstraintLayout btnString3, @NonNull ConstraintLayout btnString4,
      @NonNull ConstraintLayout btnString5, @NonNull ConstraintLayout btnString6,
      @NonNull LinearLayoutCompat btnTheme, @NonNull ImageView cPkms,
      @NonNull ConstraintLayout chordsMenuPkms, @NonNull ProgressBar circlePkms,
      @NonNull ImageView dmPkms, @NonNull ImageView ePkms, @NonNull ImageView emPkms,
      @NonNull ImageView fPkms, @NonNull ImageView gPkms, @NonNull ImageView img1Pkms,
      @NonNull ImageView img2Pkms, @NonNull ImageView img3Pkms, @NonNull ImageView img4Pkms,
      @NonNull ImageView img5Pkms, @NonNull ImageView img6Pkms, @NonNull ImageView imgBg,
      @NonNull FrameLayout layoutAd, @NonNull RelativeLayout layoutChord1,
      @NonNull RelativeLayout layoutChord2, @NonNull FrameLayout nativeContainer) {
    this.rootView = rootView;
    this.GuitarLayoutPkms = GuitarLayoutPkms;
    this.LoadingPkms = LoadingPkms;
    this.amPkms = amPkms;
    this.bannerContainer = bannerContainer;
    this.blackBgPkms = blackBgPkms;
    this.bmPkms = bmPkms;
    this.btnString1 = btnString1;
    this.btnString2 = btnString2;
    this.btnString3 = btnString3;
    this.btnString4 = btnString4;
    this.btnString5 = btnString5;
    this.btnString6 = btnString6;
    this.btnTheme = btnTheme;
    this.cPkms = cPkms;
    this.chordsMenuPkms = chordsMenuPkms;
    this.circlePkms = circlePkms;
    this.dmPkms = dmPkms;
    this.ePkms = ePkms;
    this.emPkms = emPkms;
    this.fPkms = fPkms;
    this.gPkms = gPkms;
    this.img1Pkms = img1Pkms;
    this.img2Pkms = img2Pkms;
    this.img3Pkms = img3Pkms;
    this.img4Pkms = img4Pkms;
    this.img5Pkms = img5Pkms;
    this.img6Pkms = img6Pkms;
    this.imgBg = imgBg;
    this.layoutAd = layoutAd;
    this.layoutChord1 = layoutChord1;
    this.layoutChord2 = layoutChord2;
    this.nativeContainer = nativeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on each call; it is the view bind was given, typed more
    // narrowly than the View that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivityGuitarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes get no parent params, and the new tree
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuitarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false even when attaching is wanted, because with true LayoutInflater
    // returns parent instead of the new top view, and bind needs the top view.
    View root = inflater.inflate(R.layout.activity_guitar, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuitarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    // The labeled block acts as a shared exit: any break skips the constructor call and lands on
    // the error code after the block, with id still holding the lookup that failed.
    missingId: {
      id = R.id.Guitar_layout_pkms;
      // findChildViewById searches the views below rootView and returns null when none of them
      // carries the id; the result is cast to the declared type on assignment, so a view of
      // another class throws ClassCastException here instead of the missing-view error.
      LinearLayout GuitarLayoutPkms = ViewBindings.findChildViewById(rootView, id);
      if (GuitarLayoutPkms == null) {
        break missingId;
      }

      // Lookups run in the fixed order of the fields, so when several views are absent only the
      // first in this order is reported, e.g. if both Loading_pkms and bannerContainer are
      // missing, the message names Loading_pkms.
      id = R.id.Loading_pkms;
      FrameLayout LoadingPkms = ViewBindings.findChildViewById(rootView, id);
      if (LoadingPkms == null) {
        break missingId;
      }

      id = R.id.am_pkms;
      ImageView amPkms = ViewBindings.findChildViewById(rootView, id);
      if (amPkms == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.black_bg_pkms;
      ImageView blackBgPkms = ViewBindings.findChildViewById(rootView, id);
      if (blackBgPkms == null) {
        break missingId;
      }

      id = R.id.bm_pkms;
      ImageView bmPkms = ViewBindings.findChildViewById(rootView, id);
      if (bmPkms == null) {
        break missingId;
      }

      id = R.id.btn_string_1;
      ConstraintLayout btnString1 = ViewBindings.findChildViewById(rootView, id);
      if (btnString1 == null) {
        break missingId;
      }

      id = R.id.btn_string_2;
      ConstraintLayout btnString2 = ViewBindings.findChildViewById(rootView, id);
      if (btnString2 == null) {
        break missingId;
      }

      id = R.id.btn_string_3;
      ConstraintLayout btnString3 = ViewBindings.findChildViewById(rootView, id);
      if (btnString3 == null) {
        break missingId;
      }

      // The string views are checked one at a time, so a layout lacking only btn_string_4 passes
      // the first three and fails here.
      id = R.id.btn_string_4;
      ConstraintLayout btnString4 = ViewBindings.findChildViewById(rootView, id);
      if (btnString4 == null) {
        break missingId;
      }

      id = R.id.btn_string_5;
      ConstraintLayout btnString5 = ViewBindings.findChildViewById(rootView, id);
      if (btnString5 == null) {
        break missingId;
      }

      id = R.id.btn_string_6;
      ConstraintLayout btnString6 = ViewBindings.findChildViewById(rootView, id);
      if (btnString6 == null) {
        break missingId;
      }

      id = R.id.btn_theme;
      LinearLayoutCompat btnTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnTheme == null) {
        break missingId;
      }

      id = R.id.c_pkms;
      ImageView cPkms = ViewBindings.findChildViewById(rootView, id);
      if (cPkms == null) {
        break missingId;
      }

      id = R.id.chords_menu_pkms;
      ConstraintLayout chordsMenuPkms = ViewBindings.findChildViewById(rootView, id);
      if (chordsMenuPkms == null) {
        break missingId;
      }

      id = R.id.circle_pkms;
      ProgressBar circlePkms = ViewBindings.findChildViewById(rootView, id);
      if (circlePkms == null) {
        break missingId;
      }

      id = R.id.dm_pkms;
      ImageView dmPkms = ViewBindings.findChildViewById(rootView, id);
      if (dmPkms == null) {
        break missingId;
      }

      id = R.id.e_pkms;
      ImageView ePkms = ViewBindings.findChildViewById(rootView, id);
      if (ePkms == null) {
        break missingId;
      }

      id = R.id.em_pkms;
      ImageView emPkms = ViewBindings.findChildViewById(rootView, id);
      if (emPkms == null) {
        break missingId;
      }

      id = R.id.f_pkms;
      ImageView fPkms = ViewBindings.findChildViewById(rootView, id);
      if (fPkms == null) {
        break missingId;
      }

      id = R.id.g_pkms;
      ImageView gPkms = ViewBindings.findChildViewById(rootView, id);
      if (gPkms == null) {
        break missingId;
      }

      id = R.id.img1_pkms;
      ImageView img1Pkms = ViewBindings.findChildViewById(rootView, id);
      if (img1Pkms == null) {
        break missingId;
      }

      id = R.id.img2_pkms;
      ImageView img2Pkms = ViewBindings.findChildViewById(rootView, id);
      if (img2Pkms == null) {
        break missingId;
      }

      id = R.id.img3_pkms;
      ImageView img3Pkms = ViewBindings.findChildViewById(rootView, id);
      if (img3Pkms == null) {
        break missingId;
      }

      id = R.id.img4_pkms;
      ImageView img4Pkms = ViewBindings.findChildViewById(rootView, id);
      if (img4Pkms == null) {
        break missingId;
      }

      id = R.id.img5_pkms;
      ImageView img5Pkms = ViewBindings.findChildViewById(rootView, id);
      if (img5Pkms == null) {
        break missingId;
      }

      id = R.id.img6_pkms;
      ImageView img6Pkms = ViewBindings.findChildViewById(rootView, id);
      if (img6Pkms == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_chord_1;
      RelativeLayout layoutChord1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutChord1 == null) {
        break missingId;
      }

      id = R.id.layout_chord_2;
      RelativeLayout layoutChord2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutChord2 == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups succeed; the root is cast to ConstraintLayout
      // here, so bind throws ClassCastException if given a tree whose top view is another class.
      return new ActivityGuitarBinding((ConstraintLayout) rootView, GuitarLayoutPkms, LoadingPkms,
          amPkms, bannerContainer, blackBgPkms, bmPkms, btnString1, btnString2, btnString3,
          btnString4, btnString5, btnString6, btnTheme, cPkms, chordsMenuPkms, circlePkms, dmPkms,
          ePkms, emPkms, fPkms, gPkms, img1Pkms, img2Pkms, img3Pkms, img4Pkms, img5Pkms, img6Pkms,
          imgBg, layoutAd, layoutChord1, layoutChord2, nativeContainer);
    }
    // getResourceName turns the numeric id back into its full name, of the form
    // package:type/entry, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a half-built binding; no binding object is created
    // on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

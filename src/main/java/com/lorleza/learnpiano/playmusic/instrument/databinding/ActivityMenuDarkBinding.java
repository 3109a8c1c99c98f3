/*
 * Binds the views of the activity_menu_dark layout to typed final fields, so callers reach them
 * without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required child by id in a fixed order, takes the root itself as the
 * DrawerLayout, and hands every view to the private constructor. The first id it cannot find stops
 * the lookups and raises a NullPointerException naming that id. The binding holds only references
 * into that one view tree.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.lorleza.learnpiano.playmusic.instrument.R;

/**
 * Meets the ViewBinding contract through getRoot, which returns the DrawerLayout that bind
 * received.
 */
public final class ActivityMenuDarkBinding implements ViewBinding {
  /**
   * The view passed to bind, exposed only through getRoot. bind casts it to DrawerLayout, so a
   * root of any other class throws ClassCastException before a binding exists.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final View bgDrumset;

  @NonNull
  public final View bgGuitar;

  @NonNull
  public final View bgPiano;

  @NonNull
  public final View bgSaxophone;

  @NonNull
  public final View bgTheme;

  @NonNull
  public final ImageView btnQuiz;

  @NonNull
  public final LinearLayoutCompat btnVip;

  /**
   * Refers to the same object as rootView. bind takes it from the root by a cast instead of an id
   * lookup, so it is the one field not searched for among the children.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView imgExit;

  @NonNull
  public final AppCompatImageView imgLanguage;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final AppCompatImageView imgPiano;

  @NonNull
  public final AppCompatImageView imgVip;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final ConstraintLayout layoutDrumset;

  @NonNull
  public final ConstraintLayout layoutGuitar;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final ConstraintLayout layoutPiano;

  @NonNull
  public final ConstraintLayout layoutSaxophone;

  @NonNull
  public final ConstraintLayout layoutTheme;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Despite its name, this is a child found under the id rootLayout, not the binding's root; the
   * root is the DrawerLayout.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvRecordList;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTheme;

  /**
   * Private, so instances come only from bind, which passes views already checked to be non-null;
   * the constructor itself only stores them.
   */
  private ActivityMenuDarkBinding(@NonNull DrawerLayout rootView, @NonNull View bgDrumset,
      @NonNull View bgGuitar, @NonNull View bgPiano, @NonNull View bgSaxophone,
      @NonNull View bgTheme, @NonNull ImageView btnQuiz, @NonNull LinearLayoutCompat btnVip,
      @NonNull DrawerLayout drawerLayout, @NonNull AppCompatImageView imgExit,
      @NonNull AppCompatImageView imgLanguage, @NonNull ImageView imgMenu,
      @NonNull AppCompatImageView imgPiano, @NonNull AppCompatImageView imgVip,
      @NonNull FrameLayout layoutAds, @NonNull ConstraintLayout layoutDrumset,
      @NonNull ConstraintLayout layoutGuitar, @NonNull RelativeLayout layoutHeader,
      @NonNull FrameLayout layoutLoading, @NonNull ConstraintLayout layoutPiano,
      @NonNull ConstraintLayout layoutSaxophone, @NonNull ConstraintLayout layoutTheme,
      @NonNull FrameLayout nativeContainer, @NonNull NavigationView navigationView,
      @NonNull FrameLayout rootLayout, @NonNull TextView tvFeedback, @NonNull TextView tvLanguage,
      @NonNull TextView tvPolicy, @NonNull TextView tvRateUs, @NonNull TextView tvRecordList,
      @NonNull TextView tvShare, @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.bgDrumset = bgDrumset;
    this.bgGuitar = bgGuitar;
    this.bgPiano = bgPiano;
    this.bgSaxophone = bgSaxophone;
    this.bgTheme = bgTheme;
    this.btnQuiz = btnQuiz;
    this.btnVip = btnVip;
    this.drawerLayout = drawerLayout;
    this.imgExit = imgExit;
    this.imgLanguage = imgLanguage;
    this.imgMenu = imgMenu;
    this.imgPiano = imgPiano;
    this.imgVip = imgVip;
    this.layoutAds = layoutAds;
    this.layoutDrumset = layoutDrumset;
    this.layoutGuitar = layoutGuitar;
    this.layoutHeader = layoutHeader;
    this.layoutLoading = layoutLoading;
    this.layoutPiano = layoutPiano;
    this.layoutSaxophone = layoutSaxophone;
    this.layoutTheme = layoutTheme;
    this.nativeContainer = nativeContainer;
    this.navigationView = navigationView;
    this.rootLayout = rootLayout;
    this.tvFeedback = tvFeedback;
    this.tvLanguage = tvLanguage;
    this.tvPolicy = tvPolicy;
    this.tvRateUs = tvRateUs;
    this.tvRecordList = tvRecordList;
    this.tvShare = tvShare;
    this.tvTheme = tvTheme;
  }

  /**
   * The return type is narrowed to DrawerLayout, so callers can use drawer methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left detached; the caller
    // must add it to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root and not the parent.
    // The parent is still passed so the root's layout params are built for it. When attachToParent
    // is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_menu_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is absent, bind throws here, and by then the root has already been added to
    // parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static ActivityMenuDarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // For example, if bg_drumset is found but bg_guitar is not, control jumps past the return with
    // id equal to R.id.bg_guitar, and none of the later lookups run.
    missingId: {
      id = R.id.bg_drumset;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches. Because the result is assigned to a typed local, a view of another class under
      // that id throws ClassCastException instead of reaching the null check.
      View bgDrumset = ViewBindings.findChildViewById(rootView, id);
      if (bgDrumset == null) {
        break missingId;
      }

      id = R.id.bg_guitar;
      View bgGuitar = ViewBindings.findChildViewById(rootView, id);
      if (bgGuitar == null) {
        break missingId;
      }

      id = R.id.bg_piano;
      View bgPiano = ViewBindings.findChildViewById(rootView, id);
      if (bgPiano == null) {
        break missingId;
      }

      id = R.id.bg_saxophone;
      View bgSaxophone = ViewBindings.findChildViewById(rootView, id);
      if (bgSaxophone == null) {
        break missingId;
      }

      id = R.id.bg_theme;
      View bgTheme = ViewBindings.findChildViewById(rootView, id);
      if (bgTheme == null) {
        break missingId;
      }

      id = R.id.btn_quiz;
      ImageView btnQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnQuiz == null) {
        break missingId;
      }

      id = R.id.btn_vip;
      LinearLayoutCompat btnVip = ViewBindings.findChildViewById(rootView, id);
      if (btnVip == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is taken as the drawer. A root of another class
      // therefore throws ClassCastException partway through, after the first seven ids have been
      // found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imgExit;
      AppCompatImageView imgExit = ViewBindings.findChildViewById(rootView, id);
      if (imgExit == null) {
        break missingId;
      }

      id = R.id.imgLanguage;
      AppCompatImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.img_piano;
      AppCompatImageView imgPiano = ViewBindings.findChildViewById(rootView, id);
      if (imgPiano == null) {
        break missingId;
      }

      id = R.id.imgVip;
      AppCompatImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.layout_ads;
      FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }

      id = R.id.layoutDrumset;
      ConstraintLayout layoutDrumset = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrumset == null) {
        break missingId;
      }

      id = R.id.layoutGuitar;
      ConstraintLayout layoutGuitar = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuitar == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutPiano;
      ConstraintLayout layoutPiano = ViewBindings.findChildViewById(rootView, id);
      if (layoutPiano == null) {
        break missingId;
      }

      id = R.id.layoutSaxophone;
      ConstraintLayout layoutSaxophone = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaxophone == null) {
        break missingId;
      }

      id = R.id.layoutTheme;
      ConstraintLayout layoutTheme = ViewBindings.findChildViewById(rootView, id);
      if (layoutTheme == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvRecordList;
      TextView tvRecordList = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordList == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // The root is cast to DrawerLayout again for the rootView parameter, so rootView and
      // drawerLayout arrive as the same reference.
      return new ActivityMenuDarkBinding((DrawerLayout) rootView, bgDrumset, bgGuitar, bgPiano,
          bgSaxophone, bgTheme, btnQuiz, btnVip, drawerLayout, imgExit, imgLanguage, imgMenu,
          imgPiano, imgVip, layoutAds, layoutDrumset, layoutGuitar, layoutHeader, layoutLoading,
          layoutPiano, layoutSaxophone, layoutTheme, nativeContainer, navigationView, rootLayout,
          tvFeedback, tvLanguage, tvPolicy, tvRateUs, tvRecordList, tvShare, tvTheme);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; in the example
    // above it ends in id/bg_guitar.
    String missingId = rootView.getResources().getResourceName(id);
    // It is an unchecked exception, so callers need no try block, and it passes unchanged through
    // both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

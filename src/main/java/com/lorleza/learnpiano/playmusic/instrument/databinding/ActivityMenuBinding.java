/*
 * Holds typed references to the views of the activity_menu layout, whose root is a DrawerLayout.
 * Callers get an instance from inflate, which builds R.layout.activity_menu and hands the root to
 * bind, or from bind directly on a root that is already inflated. bind looks up each required
 * child by resource ID in a fixed order, stops at the first one that is absent, and throws a
 * NullPointerException naming that ID. Only when every lookup succeeds does it call the private
 * constructor. Every field is final and set once, so an instance stays tied to the one view tree
 * it was bound to.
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
 * Instances exist only through bind, because the constructor is private; a maintainer adding a
 * view to the layout must add a field, a lookup in bind and a constructor argument together.
 */
public final class ActivityMenuBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind passes the same cast object for
   * drawerLayout, so both fields reference one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  /**
   * The bg* fields are typed as plain View, so only View methods are available on them without a
   * further cast.
   */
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
  public final RelativeLayout btnDrum;

  @NonNull
  public final RelativeLayout btnNavStore;

  @NonNull
  public final ImageView btnQuiz;

  @NonNull
  public final LinearLayoutCompat btnVip;

  /**
   * Not found by ID like the other fields; bind fills it by casting the root itself.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgDrum;

  @NonNull
  public final AppCompatImageView imgExit;

  @NonNull
  public final AppCompatImageView imgLanguage;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgNavStore;

  @NonNull
  public final AppCompatImageView imgPiano;

  @NonNull
  public final AppCompatImageView imgStore;

  @NonNull
  public final AppCompatImageView imgVip;

  @NonNull
  public final FrameLayout layoutAds;

  @NonNull
  public final FrameLayout layoutBanner;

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
  public final LinearLayoutCompat layoutStore;

  @NonNull
  public final ConstraintLayout layoutTheme;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final NavigationView navigationView;

  /**
   * A ConstraintLayout found among the root's children by ID, so it is a different view from
   * rootView, which is the DrawerLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvDrum;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHome;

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
   * Stores the arguments without checking them; the non-null guarantee comes entirely from bind
   * having verified each lookup before calling this.
   */
  private ActivityMenuBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout bannerView,
      @NonNull View bgDrumset, @NonNull View bgGuitar, @NonNull View bgPiano,
      @NonNull View bgSaxophone, @NonNull View bgTheme, @NonNull RelativeLayout btnDrum,
      @NonNull RelativeLayout btnNavStore, @NonNull ImageView btnQuiz,
      @NonNull LinearLayoutCompat btnVip, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView imgDrum, @NonNull AppCompatImageView imgExit,
      @NonNull AppCompatImageView imgLanguage, @NonNull ImageView imgMenu,
      @NonNull ImageView imgNavStore, @NonNull AppCompatImageView imgPiano,
      @NonNull AppCompatImageView imgStore, @NonNull AppCompatImageView imgVip,
      @NonNull FrameLayout layoutAds, @NonNull FrameLayout layoutBanner,
      @NonNull ConstraintLayout layoutDrumset, @NonNull ConstraintLayout layoutGuitar,
      @NonNull RelativeLayout layoutHeader, @NonNull FrameLayout layoutLoading,
      @NonNull ConstraintLayout layoutPiano, @NonNull ConstraintLayout layoutSaxophone,
      @NonNull LinearLayoutCompat layoutStore, @NonNull ConstraintLayout layoutTheme,
      @NonNull FrameLayout nativeContainer, @NonNull NavigationView navigationView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvDrum, @NonNull TextView tvFeedback,
      @NonNull TextView tvHome, @NonNull TextView tvLanguage, @NonNull TextView tvPolicy,
      @NonNull TextView tvRateUs, @NonNull TextView tvRecordList, @NonNull TextView tvShare,
      @NonNull TextView tvTheme) {
    // Arguments are matched by position, and many neighbouring parameters share a type (the
    // TextViews, the ConstraintLayouts), so a reordering here or at the call in bind would still
    // compile but would bind fields to the wrong views.
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bgDrumset = bgDrumset;
    this.bgGuitar = bgGuitar;
    this.bgPiano = bgPiano;
    this.bgSaxophone = bgSaxophone;
    this.bgTheme = bgTheme;
    this.btnDrum = btnDrum;
    this.btnNavStore = btnNavStore;
    this.btnQuiz = btnQuiz;
    this.btnVip = btnVip;
    this.drawerLayout = drawerLayout;
    this.imgDrum = imgDrum;
    this.imgExit = imgExit;
    this.imgLanguage = imgLanguage;
    this.imgMenu = imgMenu;
    this.imgNavStore = imgNavStore;
    this.imgPiano = imgPiano;
    this.imgStore = imgStore;
    this.imgVip = imgVip;
    this.layoutAds = layoutAds;
    this.layoutBanner = layoutBanner;
    this.layoutDrumset = layoutDrumset;
    this.layoutGuitar = layoutGuitar;
    this.layoutHeader = layoutHeader;
    this.layoutLoading = layoutLoading;
    this.layoutPiano = layoutPiano;
    this.layoutSaxophone = layoutSaxophone;
    this.layoutStore = layoutStore;
    this.layoutTheme = layoutTheme;
    this.nativeContainer = nativeContainer;
    this.navigationView = navigationView;
    this.rootLayout = rootLayout;
    this.tvDrum = tvDrum;
    this.tvFeedback = tvFeedback;
    this.tvHome = tvHome;
    this.tvLanguage = tvLanguage;
    this.tvPolicy = tvPolicy;
    this.tvRateUs = tvRateUs;
    this.tvRecordList = tvRecordList;
    this.tvShare = tvShare;
    this.tvTheme = tvTheme;
  }

  /**
   * Narrows ViewBinding's View return type to DrawerLayout, so callers can use drawer methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_* attributes on the layout's root are not resolved against any
   * parent, and nothing is attached.
   */
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is still passed so that the root receives
    // LayoutParams of the parent's type, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a required view throws only after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed, for the error message.
    int id;
    // Each lookup assigns id first and then breaks out of this block on null, so control reaches
    // the code after the block only when some view is missing.
    missingId: {
      id = R.id.banner_view;
      // findChildViewById is generic, so the cast to each declared type happens at assignment; a
      // view of another class under the same ID throws ClassCastException here rather than the
      // missing-view error.
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bg_drumset;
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

      id = R.id.btn_drum;
      RelativeLayout btnDrum = ViewBindings.findChildViewById(rootView, id);
      if (btnDrum == null) {
        break missingId;
      }

      id = R.id.btn_nav_store;
      RelativeLayout btnNavStore = ViewBindings.findChildViewById(rootView, id);
      if (btnNavStore == null) {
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

      // Throws ClassCastException if the root is not a DrawerLayout; because it sits after the
      // first lookups, a missing banner_view or bg_* view is reported before a wrong root type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.img_drum;
      ImageView imgDrum = ViewBindings.findChildViewById(rootView, id);
      if (imgDrum == null) {
        break missingId;
      }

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

      id = R.id.img_nav_store;
      ImageView imgNavStore = ViewBindings.findChildViewById(rootView, id);
      if (imgNavStore == null) {
        break missingId;
      }

      id = R.id.img_piano;
      AppCompatImageView imgPiano = ViewBindings.findChildViewById(rootView, id);
      if (imgPiano == null) {
        break missingId;
      }

      id = R.id.imgStore;
      AppCompatImageView imgStore = ViewBindings.findChildViewById(rootView, id);
      if (imgStore == null) {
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

      id = R.id.layout_banner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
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

      id = R.id.layout_store;
      LinearLayoutCompat layoutStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStore == null) {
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

      // Looked up like any other child; this view is distinct from the root cast above.
      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_drum;
      TextView tvDrum = ViewBindings.findChildViewById(rootView, id);
      if (tvDrum == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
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

      // The last required lookup; getting past it means every field can be filled with a non-null
      // view.
      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so the first two DrawerLayout
      // arguments are the same object.
      return new ActivityMenuBinding((DrawerLayout) rootView, bannerView, bgDrumset, bgGuitar,
          bgPiano, bgSaxophone, bgTheme, btnDrum, btnNavStore, btnQuiz, btnVip, drawerLayout,
          imgDrum, imgExit, imgLanguage, imgMenu, imgNavStore, imgPiano, imgStore, imgVip,
          layoutAds, layoutBanner, layoutDrumset, layoutGuitar, layoutHeader, layoutLoading,
          layoutPiano, layoutSaxophone, layoutStore, layoutTheme, nativeContainer, navigationView,
          rootLayout, tvDrum, tvFeedback, tvHome, tvLanguage, tvPolicy, tvRateUs, tvRecordList,
          tvShare, tvTheme);
    }
    // Example: if banner_view exists but bg_drumset does not, id was set to R.id.bg_drumset just
    // before the failing lookup, the break skips the return, and getResourceName turns that
    // integer into a readable "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named; fixing it and rerunning may reveal
    // another missing ID further down the list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the load_normal_native_theme layout, whose ShimmerFrameLayout root is exposed both as
 * getRoot() and as shimmerContainerBanner, along with eight children of mixed widget types found
 * by ID. The inflate overloads inflate unattached, attach when asked, then call bind. bind looks
 * up the eight children in order, throws on the first one missing, and only then casts the root. A
 * returned binding therefore has all nine fields set.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorleza.learnpiano.playmusic.instrument.R;

public final class LoadNormalNativeThemeBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  /**
   * Typed as Button, so the view with this ID must be a Button or a subclass of it, or the typed
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adMedia;

  /**
   * A RelativeLayout found by ID inside the root; it is not the root itself.
   */
  @NonNull
  public final RelativeLayout adUnitContent;

  @NonNull
  public final ConstraintLayout layoutMedia;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Not looked up by ID: bind casts the root view, so this field is always the same object as
   * rootView.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  private LoadNormalNativeThemeBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull Button adCallToAction,
      @NonNull TextView adHeadline, @NonNull ImageView adMedia,
      @NonNull RelativeLayout adUnitContent, @NonNull ConstraintLayout layoutMedia,
      @NonNull LinearLayout linearLayout, @NonNull ShimmerFrameLayout shimmerContainerBanner) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adUnitContent = adUnitContent;
    this.layoutMedia = layoutMedia;
    this.linearLayout = linearLayout;
    this.shimmerContainerBanner = shimmerContainerBanner;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadNormalNativeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadNormalNativeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.load_normal_native_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadNormalNativeThemeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each of the eight lookups reassigns id before searching, so a break always leaves the error
    // path with the ID that was not found, for example R.id.ad_media when only that view is
    // absent.
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      ImageView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_unit_content;
      RelativeLayout adUnitContent = ViewBindings.findChildViewById(rootView, id);
      if (adUnitContent == null) {
        break missingId;
      }

      id = R.id.layoutMedia;
      ConstraintLayout layoutMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedia == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root class would surface as ClassCastException.
      ShimmerFrameLayout shimmerContainerBanner = (ShimmerFrameLayout) rootView;

      // Passes the same root object twice, once as rootView and once as shimmerContainerBanner.
      return new LoadNormalNativeThemeBinding((ShimmerFrameLayout) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, adMedia, adUnitContent, layoutMedia, linearLayout,
          shimmerContainerBanner);
    }
    // Runs only after a break, and reports the failing ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

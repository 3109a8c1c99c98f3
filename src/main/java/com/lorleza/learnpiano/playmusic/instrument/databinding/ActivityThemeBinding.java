/*
 * Binds the theme screen layout, whose root is a RelativeLayout, to typed references for its back
 * control, check image, loading and native ad frames, and theme list. inflate builds the tree and
 * hands its root to bind, or callers bind an existing root. bind resolves six children in order
 * and throws, naming the first missing one. rootLayout is the root itself, so it is never looked
 * up.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class ActivityThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final FrameLayout layoutNative;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final RecyclerView rcvTheme;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Takes views that are already resolved and stores them as given; bind is the path that checks
   * each one first.
   */
  public ActivityThemeBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull ImageView imgCheck, @NonNull FrameLayout layoutLoading,
      @NonNull FrameLayout layoutNative, @NonNull FrameLayout nativeContainer,
      @NonNull RecyclerView rcvTheme, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgCheck = imgCheck;
    this.layoutLoading = layoutLoading;
    this.layoutNative = layoutNative;
    this.nativeContainer = nativeContainer;
    this.rcvTheme = rcvTheme;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout's root, then adds it to parent only on
    // request; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because it is cast for both rootLayout and the root field.
   */
  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so if btnBack is found but img_check is not, the
      // exception names img_check and the later views are skipped.
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_native;
      FrameLayout layoutNative = ViewBindings.findChildViewById(rootView, id);
      if (layoutNative == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.rcvTheme;
      RecyclerView rcvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rcvTheme == null) {
        break missingId;
      }

      // The root is used directly for rootLayout, so this step never breaks out of the block.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivityThemeBinding((RelativeLayout) rootView, btnBack, imgCheck, layoutLoading,
          layoutNative, nativeContainer, rcvTheme, rootLayout);
    }
    // Turns the failing numeric ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

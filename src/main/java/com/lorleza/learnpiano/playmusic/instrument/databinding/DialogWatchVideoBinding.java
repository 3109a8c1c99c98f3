/*
 * Binds the dialog_watch_video layout, rooted in a ConstraintLayout, to twelve public view fields
 * plus the private root. inflate produces the tree and hands its root to bind. bind resolves
 * eleven child ids in a fixed order and stops at the first missing one with a NullPointerException
 * naming it. One field, rootView, is not looked up: bind fills it with the root itself, so the
 * public rootView field and the private rootView_ returned by getRoot are one object. All fields
 * are final, so the binding never changes after bind returns.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class DialogWatchVideoBinding implements ViewBinding {
  /**
   * Backs getRoot; the public rootView field holds this same object, both set from a single cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView btnPremium;

  @NonNull
  public final ImageView btnWatchVideo;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgRocket;

  /**
   * Typed as plain View, so the lookup for layout_bot accepts any view type at that id.
   */
  @NonNull
  public final View layoutBot;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutFree;

  @NonNull
  public final RelativeLayout layoutLoadVideo;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The whole dialog root exposed as a public field. bind passes the same object here as for
   * rootView_, so this is never a child of the root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private DialogWatchVideoBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView btnPremium, @NonNull ImageView btnWatchVideo, @NonNull ImageView imgBg,
      @NonNull ImageView imgRocket, @NonNull View layoutBot,
      @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout layoutFree,
      @NonNull RelativeLayout layoutLoadVideo, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView_ = rootView_;
    this.btnPremium = btnPremium;
    this.btnWatchVideo = btnWatchVideo;
    this.imgBg = imgBg;
    this.imgRocket = imgRocket;
    this.layoutBot = layoutBot;
    this.layoutContent = layoutContent;
    this.layoutFree = layoutFree;
    this.layoutLoadVideo = layoutLoadVideo;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: inflate(inflater) passes parent null and attach false, so the root is returned
    // unattached. inflate(inflater, container, true) inflates with container's layout params and
    // then adds the root to container.
    View root = inflater.inflate(R.layout.dialog_watch_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchVideoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.btn_premium;
      ImageView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btn_watch_video;
      ImageView btnWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchVideo == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_rocket;
      ImageView imgRocket = ViewBindings.findChildViewById(rootView, id);
      if (imgRocket == null) {
        break missingId;
      }

      id = R.id.layout_bot;
      View layoutBot = ViewBindings.findChildViewById(rootView, id);
      if (layoutBot == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_free;
      ConstraintLayout layoutFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutFree == null) {
        break missingId;
      }

      id = R.id.layout_load_video;
      RelativeLayout layoutLoadVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadVideo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast once and reused for both root arguments, because findChildViewById only
      // searches beneath the root and could not return it. The cast sits between lookups, so a
      // root that is not a ConstraintLayout throws ClassCastException before tv_content and
      // tv_name are checked, even if one of them is missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogWatchVideoBinding(rootView_, btnPremium, btnWatchVideo, imgBg, imgRocket,
          layoutBot, layoutContent, layoutFree, layoutLoadVideo, progressBar, rootView_, tvContent,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

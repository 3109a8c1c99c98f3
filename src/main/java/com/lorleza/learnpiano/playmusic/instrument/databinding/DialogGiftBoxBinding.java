/*
 * Binds the gift-box dialog layout to typed fields so callers reach its views without repeated
 * lookups. Callers either use one of the two inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up each required child by id. It either
 * returns a binding with every field set or throws, naming the first id it could not find.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class DialogGiftBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnClose;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgComplete;

  /**
   * This is the same RelativeLayout as the root. bind assigns it by casting the root, because a
   * child lookup does not match the root's own id.
   */
  @NonNull
  public final RelativeLayout parentDialog;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView viewBot;

  @NonNull
  public final ImageView viewTop;

  private DialogGiftBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat btnClose, @NonNull ImageView imgBg,
      @NonNull ImageView imgComplete, @NonNull RelativeLayout parentDialog,
      @NonNull TextView tvOpen, @NonNull TextView viewBot, @NonNull ImageView viewTop) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgBg = imgBg;
    this.imgComplete = imgComplete;
    this.parentDialog = parentDialog;
    this.tvOpen = tvOpen;
    this.viewBot = viewBot;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout
    // parameters. Attaching, when requested, happens just below, and then parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.dialog_gift_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBoxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the first missing view. For example, if btn_close is found but img_bg is not, id is
    // R.id.img_bg.
    missingId: {
      id = R.id.btn_close;
      LinearLayoutCompat btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_complete;
      ImageView imgComplete = ViewBindings.findChildViewById(rootView, id);
      if (imgComplete == null) {
        break missingId;
      }

      RelativeLayout parentDialog = (RelativeLayout) rootView;

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.view_bot;
      TextView viewBot = ViewBindings.findChildViewById(rootView, id);
      if (viewBot == null) {
        break missingId;
      }

      id = R.id.view_top;
      ImageView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new DialogGiftBoxBinding((RelativeLayout) rootView, btnClose, imgBg, imgComplete,
          parentDialog, tvOpen, viewBot, viewTop);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the hint dialog layout to typed fields. Both inflate overloads finish in bind, which looks
 * up the children by id, reuses the root itself as parentDialog, and throws when any required
 * child is absent. The fields cover a go-pro text view, a crown image, a background container and
 * a top and a bottom view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGoPro;

  @NonNull
  public final ImageView imgCrown;

  @NonNull
  public final RelativeLayout parentDialog;

  @NonNull
  public final RelativeLayout viewBg;

  @NonNull
  public final TextView viewBot;

  /**
   * Typed as a plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View viewTop;

  private DialogHintBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnGoPro,
      @NonNull ImageView imgCrown, @NonNull RelativeLayout parentDialog,
      @NonNull RelativeLayout viewBg, @NonNull TextView viewBot, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnGoPro = btnGoPro;
    this.imgCrown = imgCrown;
    this.parentDialog = parentDialog;
    this.viewBg = viewBg;
    this.viewBot = viewBot;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout parameters. When
    // attachToParent is true the root is added next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_go_pro;
      TextView btnGoPro = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPro == null) {
        break missingId;
      }

      id = R.id.img_crown;
      ImageView imgCrown = ViewBindings.findChildViewById(rootView, id);
      if (imgCrown == null) {
        break missingId;
      }

      // parentDialog is the root itself, taken by a cast because the child search never matches
      // the root. As a result, getRoot and parentDialog return the same object.
      RelativeLayout parentDialog = (RelativeLayout) rootView;

      id = R.id.view_bg;
      RelativeLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bot;
      TextView viewBot = ViewBindings.findChildViewById(rootView, id);
      if (viewBot == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new DialogHintBinding((RelativeLayout) rootView, btnGoPro, imgCrown, parentDialog,
          viewBg, viewBot, viewTop);
    }
    // id still holds the value set before the failed lookup, so the message names exactly that
    // view. For example, it names view_bg if the crown image was found but view_bg was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

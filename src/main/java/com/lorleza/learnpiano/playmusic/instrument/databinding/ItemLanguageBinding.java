/*
 * Binds the item_language layout, whose root is a LinearLayout, to an ImageView, a nested
 * LinearLayout and a TextView. Creation always runs through bind, either directly on an existing
 * root or via inflate. bind looks up imgLanguage, layoutContainer and txtLanguage in that order.
 * The binding is built only when all three resolve; otherwise a NullPointerException names the
 * first missing resource.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLanguage;

  /**
   * A LinearLayout found beneath the root, so it is a separate view from rootView even though both
   * have the same type.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView txtLanguage;

  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLanguage,
      @NonNull LinearLayout layoutContainer, @NonNull TextView txtLanguage) {
    this.rootView = rootView;
    this.imgLanguage = imgLanguage;
    this.layoutContainer = layoutContainer;
    this.txtLanguage = txtLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.imgLanguage;
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      // findChildViewById returns null when rootView is not a ViewGroup or has no descendant with
      // this id, and a null here jumps to the throw.
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.txtLanguage;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      // The cast comes last, after every lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemLanguageBinding((LinearLayout) rootView, imgLanguage, layoutContainer,
          txtLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

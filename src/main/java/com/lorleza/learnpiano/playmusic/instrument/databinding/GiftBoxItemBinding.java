/*
 * Gives typed access to the gift_box_item layout: a RelativeLayout root with two ImageViews, a
 * nested RelativeLayout and two TextViews. The inflate overloads inflate that layout, optionally
 * add it to a parent, and pass the root to bind. bind checks img_lock, img_thumb, layout_end,
 * tv_name and tv_use in that order. On success it returns an immutable binding; on the first
 * absent id it throws a NullPointerException naming that resource.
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

public final class GiftBoxItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgThumb;

  /**
   * A container nested inside the root, distinct from rootView; getRoot never returns it.
   */
  @NonNull
  public final RelativeLayout layoutEnd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUse;

  private GiftBoxItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLock,
      @NonNull ImageView imgThumb, @NonNull RelativeLayout layoutEnd, @NonNull TextView tvName,
      @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.imgLock = imgLock;
    this.imgThumb = imgThumb;
    this.layoutEnd = layoutEnd;
    this.tvName = tvName;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the RelativeLayout root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.gift_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftBoxItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    // id is overwritten before each lookup, so at the throw it holds the id that failed. Example:
    // with img_lock and img_thumb present but layout_end absent, control breaks here with id equal
    // to R.id.layout_end, and tv_name and tv_use are never searched.
    missingId: {
      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.layout_end;
      RelativeLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      return new GiftBoxItemBinding((RelativeLayout) rootView, imgLock, imgThumb, layoutEnd, tvName,
          tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

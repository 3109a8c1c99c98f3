/*
 * Binds the item_subscription layout, a RelativeLayout root whose five children are one ImageView,
 * one LinearLayout and three TextViews, each kept in a public final field. The inflate overloads
 * create the view without attaching it, attach it on request, and then defer to bind. bind checks
 * each child in declaration order and throws a NullPointerException that names the first missing
 * ID. Every field is therefore non-null on any instance that is returned.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSaleOff;

  /**
   * A LinearLayout found by ID, not the root; the root is held only in rootView.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemSubscriptionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSaleOff,
      @NonNull LinearLayout layoutContainer, @NonNull TextView tvDescription,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imgSaleOff = imgSaleOff;
    this.layoutContainer = layoutContainer;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens below, so a null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Because a break skips the return, one shared error path serves all five lookups. The
    // variable id is reassigned before each lookup, so it always holds the lookup that triggered
    // the break.
    missingId: {
      id = R.id.img_sale_off;
      ImageView imgSaleOff = ViewBindings.findChildViewById(rootView, id);
      if (imgSaleOff == null) {
        break missingId;
      }

      // Each lookup is typed by its local variable, so a view with this ID of a different class
      // fails with ClassCastException instead of a null result.
      id = R.id.layoutContainer;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Built only after all five children are found; the root view must be a RelativeLayout for
      // this cast to succeed.
      return new ItemSubscriptionBinding((RelativeLayout) rootView, imgSaleOff, layoutContainer,
          tvDescription, tvName, tvPrice);
    }
    // Runs only after a break, when id holds the failing lookup, and converts that ID into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

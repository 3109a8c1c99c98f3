/*
 * Binds six children of the activity_preview layout, under a ConstraintLayout root, to public
 * final fields. Callers inflate through either overload or bind an existing tree. bind checks each
 * id in order and either returns a binding that holds all six views or throws a
 * NullPointerException naming the first missing id.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView tvNewRecord;

  /**
   * R.id.tvRecordList is also bound in the dark menu binding. This binding looks the id up only
   * under its own root, so it gets whichever view carries that id in this tree.
   */
  @NonNull
  public final TextView tvRecordList;

  private ActivityPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull ImageView imgClose, @NonNull FrameLayout layoutAd,
      @NonNull LinearLayout layoutText, @NonNull TextView tvNewRecord,
      @NonNull TextView tvRecordList) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.imgClose = imgClose;
    this.layoutAd = layoutAd;
    this.layoutText = layoutText;
    this.tvNewRecord = tvNewRecord;
    this.tvRecordList = tvRecordList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by inflate itself; it is added below only when asked, and a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // For example, if banner_view and imgClose are present but layout_ad is not, id is left as
    // R.id.layout_ad and the three remaining lookups are skipped.
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_text;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.tvNewRecord;
      TextView tvNewRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRecord == null) {
        break missingId;
      }

      id = R.id.tvRecordList;
      TextView tvRecordList = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordList == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all six lookups, so a missing child is reported
      // before a root of the wrong class is.
      return new ActivityPreviewBinding((ConstraintLayout) rootView, bannerView, imgClose, layoutAd,
          layoutText, tvNewRecord, tvRecordList);
    }
    // getResourceName gives the id's full package:type/entry name, which is appended to the fixed
    // prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

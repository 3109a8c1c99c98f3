/*
 * Holds typed references to the views of the guide dialog layout, whose root is a
 * ConstraintLayout. The inflate overloads create the layout and hand it to bind. bind can also be
 * called on a root inflated elsewhere. It either returns a binding with every field set or throws
 * on the first required child it cannot find.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ConstraintLayout rootView;

  private DialogGuideBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView btnClose,
      @NonNull ImageView imgGuide, @NonNull LinearLayout layoutContent,
      @NonNull RelativeLayout layoutTop, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.btnClose = btnClose;
    this.imgGuide = imgGuide;
    this.layoutContent = layoutContent;
    this.layoutTop = layoutTop;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. When attachToParent is true the root is
    // added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search in ViewBindings does not
      // match the root's own id. A root of any other type makes this cast throw
      // ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new DialogGuideBinding((ConstraintLayout) rootView, btnClose, imgGuide, layoutContent,
          layoutTop, rootView_);
    }
    // Reached only through a break, with id holding the first missing view. For example, it is
    // R.id.img_guide when btn_close exists but img_guide does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_native_inside_theme layout, whose root is a FrameLayout, in an object that
 * exposes that root twice: through getRoot() and through the public rootLayout field. Callers
 * either inflate the layout through one of the two inflate overloads, both of which end in bind,
 * or hand an already inflated view straight to bind.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class ItemNativeInsideThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView, because bind passes one cast view for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private ItemNativeInsideThemeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeInsideThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the view is created without parent layout params and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeInsideThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params and leaves adding to
    // the next step; when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_native_inside_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeInsideThemeBinding bind(@NonNull View rootView) {
    // Explicit check, since the @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens; the given view must itself be a FrameLayout or this cast throws
    // ClassCastException.
    FrameLayout rootLayout = (FrameLayout) rootView;

    return new ItemNativeInsideThemeBinding((FrameLayout) rootView, rootLayout);
  }
}

/*
 * Binds the recording-choice dialog layout, whose root is a LinearLayout, to references for its
 * two option rows. inflate creates the views and passes the root to bind, or callers bind an
 * existing root. bind requires both rows and throws, naming the first one missing.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class DialogChooseRecordingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMic;

  @NonNull
  public final LinearLayout layoutPiano;

  /**
   * Private, so instances come only from bind once both rows have been found.
   */
  private DialogChooseRecordingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMic, @NonNull LinearLayout layoutPiano) {
    this.rootView = rootView;
    this.layoutMic = layoutMic;
    this.layoutPiano = layoutPiano;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout's root, then adds it to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the return throws.
   */
  @NonNull
  public static DialogChooseRecordingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // If layoutMic is missing, id stays at R.id.layoutMic and layoutPiano is never checked.
      id = R.id.layoutMic;
      LinearLayout layoutMic = ViewBindings.findChildViewById(rootView, id);
      if (layoutMic == null) {
        break missingId;
      }

      id = R.id.layoutPiano;
      LinearLayout layoutPiano = ViewBindings.findChildViewById(rootView, id);
      if (layoutPiano == null) {
        break missingId;
      }

      return new DialogChooseRecordingBinding((LinearLayout) rootView, layoutMic, layoutPiano);
    }
    // Reports the missing row by its resource name inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_piano_record layout: a FrameLayout root containing an ImageView field
 * layoutFileNotFound and a RecyclerView field rcvManagerFile. These are the same child ids and
 * types the mic-record binding uses. inflate builds the tree and calls bind, which looks up both
 * ids in order and returns a binding only when each one is present. Every field is final and
 * non-null once construction succeeds.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class FragmentPianoRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView layoutFileNotFound;

  @NonNull
  public final RecyclerView rcvManagerFile;

  private FragmentPianoRecordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView layoutFileNotFound, @NonNull RecyclerView rcvManagerFile) {
    this.rootView = rootView;
    this.layoutFileNotFound = layoutFileNotFound;
    this.rcvManagerFile = rcvManagerFile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPianoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPianoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_piano_record, parent, false);
    // Attaching needs a non-null parent. The one-argument inflate passes null with false, so it
    // never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPianoRecordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.layoutFileNotFound;
      ImageView layoutFileNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileNotFound == null) {
        break missingId;
      }

      id = R.id.rcvManagerFile;
      RecyclerView rcvManagerFile = ViewBindings.findChildViewById(rootView, id);
      if (rcvManagerFile == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException after both lookups
      // have succeeded.
      return new FragmentPianoRecordBinding((FrameLayout) rootView, layoutFileNotFound,
          rcvManagerFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the fragment_mic_record layout: a FrameLayout root, an ImageView named
 * layoutFileNotFound and a RecyclerView. bind resolves the two children by id, the ImageView
 * first, and builds the binding only if both exist. inflate inflates the layout and funnels into
 * bind. Callers reach the tree through getRoot and the two public fields.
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

public final class FragmentMicRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView layoutFileNotFound;

  @NonNull
  public final RecyclerView rcvManagerFile;

  private FragmentMicRecordBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMicRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the inflated FrameLayout rather than parent, so bind
    // receives the layout's own root. Attaching is done afterwards by addView when requested.
    View root = inflater.inflate(R.layout.fragment_mic_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicRecordBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.layoutFileNotFound;
      ImageView layoutFileNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutFileNotFound == null) {
        break missingId;
      }

      id = R.id.rcvManagerFile;
      // The RecyclerView is searched only after layoutFileNotFound was found; if both are missing,
      // the error names layoutFileNotFound.
      RecyclerView rcvManagerFile = ViewBindings.findChildViewById(rootView, id);
      if (rcvManagerFile == null) {
        break missingId;
      }

      return new FragmentMicRecordBinding((FrameLayout) rootView, layoutFileNotFound,
          rcvManagerFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

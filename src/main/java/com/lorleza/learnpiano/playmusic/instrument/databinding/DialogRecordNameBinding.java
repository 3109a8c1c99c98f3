/*
 * Holds typed references to the views of the dialog_record_name layout: a LinearLayout root, an
 * EditText and two TextViews. Both inflate overloads inflate that layout and hand the root to
 * bind. bind looks up each child by id in a fixed order and builds the instance only when all
 * three are found. A missing child ends in a NullPointerException naming the resource of the first
 * id not found, so callers get either a fully populated binding or an exception, never partial
 * fields.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class DialogRecordNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextRename;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOK;

  private DialogRecordNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextRename, @NonNull TextView tvCancel, @NonNull TextView tvOK) {
    this.rootView = rootView;
    this.editTextRename = editTextRename;
    this.tvCancel = tvCancel;
    this.tvOK = tvOK;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes LayoutInflater return the layout's own root rather than
    // parent, while parent still supplies layout params. Attaching is then done by hand below, so
    // bind always receives the LinearLayout.
    View root = inflater.inflate(R.layout.dialog_record_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordNameBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.editTextRename;
      EditText editTextRename = ViewBindings.findChildViewById(rootView, id);
      if (editTextRename == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      return new DialogRecordNameBinding((LinearLayout) rootView, editTextRename, tvCancel, tvOK);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

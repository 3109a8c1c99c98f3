/*
 * Binds the layout_custom_notify layout, a RelativeLayout root containing five RelativeLayouts and
 * five ImageViews, each kept in a public final field. The inflate overloads inflate unattached,
 * attach on request, and defer to bind. bind looks up all ten children in declaration order, the
 * five btn_ views first and then the five img_ views. On the first missing ID, bind throws with
 * that ID's name, so a returned binding has every field non-null.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

public final class LayoutCustomNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout rather than Button, so the view with this ID in the layout must be a
   * RelativeLayout or one of its subclasses.
   */
  @NonNull
  public final RelativeLayout btnDrumset;

  @NonNull
  public final RelativeLayout btnGuitar;

  @NonNull
  public final RelativeLayout btnPiano;

  @NonNull
  public final RelativeLayout btnQuiz;

  @NonNull
  public final RelativeLayout btnSaxophone;

  /**
   * Found separately from btnDrumset; bind does not check whether it sits inside that container.
   */
  @NonNull
  public final ImageView imgDrumset;

  @NonNull
  public final ImageView imgGuitar;

  @NonNull
  public final ImageView imgPiano;

  @NonNull
  public final ImageView imgQuiz;

  @NonNull
  public final ImageView imgSaxophone;

  private LayoutCustomNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnDrumset, @NonNull RelativeLayout btnGuitar,
      @NonNull RelativeLayout btnPiano, @NonNull RelativeLayout btnQuiz,
      @NonNull RelativeLayout btnSaxophone, @NonNull ImageView imgDrumset,
      @NonNull ImageView imgGuitar, @NonNull ImageView imgPiano, @NonNull ImageView imgQuiz,
      @NonNull ImageView imgSaxophone) {
    this.rootView = rootView;
    this.btnDrumset = btnDrumset;
    this.btnGuitar = btnGuitar;
    this.btnPiano = btnPiano;
    this.btnQuiz = btnQuiz;
    this.btnSaxophone = btnSaxophone;
    this.imgDrumset = imgDrumset;
    this.imgGuitar = imgGuitar;
    this.imgPiano = imgPiano;
    this.imgQuiz = imgQuiz;
    this.imgSaxophone = imgSaxophone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_custom_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomNotifyBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the lookup that failed. For example, if all btn_
    // views exist but img_guitar does not, the error names img_guitar, and the earlier results are
    // dropped.
    missingId: {
      id = R.id.btn_drumset;
      RelativeLayout btnDrumset = ViewBindings.findChildViewById(rootView, id);
      if (btnDrumset == null) {
        break missingId;
      }

      id = R.id.btn_guitar;
      RelativeLayout btnGuitar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuitar == null) {
        break missingId;
      }

      id = R.id.btn_piano;
      RelativeLayout btnPiano = ViewBindings.findChildViewById(rootView, id);
      if (btnPiano == null) {
        break missingId;
      }

      id = R.id.btn_quiz;
      RelativeLayout btnQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnQuiz == null) {
        break missingId;
      }

      id = R.id.btn_saxophone;
      RelativeLayout btnSaxophone = ViewBindings.findChildViewById(rootView, id);
      if (btnSaxophone == null) {
        break missingId;
      }

      // The ImageView lookups start only after all five RelativeLayouts are found, so a layout
      // missing both btn_quiz and img_quiz reports only btn_quiz.
      id = R.id.img_drumset;
      ImageView imgDrumset = ViewBindings.findChildViewById(rootView, id);
      if (imgDrumset == null) {
        break missingId;
      }

      id = R.id.img_guitar;
      ImageView imgGuitar = ViewBindings.findChildViewById(rootView, id);
      if (imgGuitar == null) {
        break missingId;
      }

      id = R.id.img_piano;
      ImageView imgPiano = ViewBindings.findChildViewById(rootView, id);
      if (imgPiano == null) {
        break missingId;
      }

      id = R.id.img_quiz;
      ImageView imgQuiz = ViewBindings.findChildViewById(rootView, id);
      if (imgQuiz == null) {
        break missingId;
      }

      id = R.id.img_saxophone;
      ImageView imgSaxophone = ViewBindings.findChildViewById(rootView, id);
      if (imgSaxophone == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a RelativeLayout for this
      // cast.
      return new LayoutCustomNotifyBinding((RelativeLayout) rootView, btnDrumset, btnGuitar,
          btnPiano, btnQuiz, btnSaxophone, imgDrumset, imgGuitar, imgPiano, imgQuiz,
          imgSaxophone);
    }
    // Converts the ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

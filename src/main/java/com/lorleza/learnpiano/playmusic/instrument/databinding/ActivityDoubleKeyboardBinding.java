/*
 * Binds the activity_double_keyboard layout to typed fields so callers can reach its views without
 * repeated lookups. Callers get an instance through either inflate overload, which inflates the
 * layout and hands the root to bind, or by calling bind directly on a root that is already
 * inflated. bind resolves every required child by id in a fixed order. It then either returns a
 * fully populated holder or throws, naming the first id it could not find. The root and all fields
 * are assigned once in the private constructor and never reassigned, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblabex.pianoview.view.PianoView;
import com.lorleza.learnpiano.playmusic.instrument.R;

public final class ActivityDoubleKeyboardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The img, layout and seekbar fields come in sets suffixed 1 to 3, while pianoView has only 1
   * and 2. Each field holds the view with the matching id, located once in bind.
   */
  @NonNull
  public final ImageView imgEnd1;

  @NonNull
  public final ImageView imgEnd2;

  @NonNull
  public final ImageView imgEnd3;

  @NonNull
  public final AppCompatImageView imgNext1;

  @NonNull
  public final AppCompatImageView imgNext2;

  @NonNull
  public final AppCompatImageView imgNext3;

  @NonNull
  public final AppCompatImageView imgPrevious1;

  @NonNull
  public final AppCompatImageView imgPrevious2;

  @NonNull
  public final AppCompatImageView imgPrevious3;

  @NonNull
  public final ImageView imgStart1;

  @NonNull
  public final ImageView imgStart2;

  @NonNull
  public final ImageView imgStart3;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layoutCenter;

  /**
   * Like every field here, this is required: bind throws rather than leave any field null.
   */
  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final LinearLayout nativeContainer;

  @NonNull
  public final FrameLayout nativeView;

  /**
   * Typed as the library's PianoView, so the layout must declare that class at this id, or the
   * assignment in bind fails.
   */
  @NonNull
  public final PianoView pianoView1;

  @NonNull
  public final PianoView pianoView2;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final SeekBar seekbar1;

  @NonNull
  public final SeekBar seekbar2;

  @NonNull
  public final SeekBar seekbar3;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument is
   * null when it runs.
   */
  private ActivityDoubleKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEnd1, @NonNull ImageView imgEnd2, @NonNull ImageView imgEnd3,
      @NonNull AppCompatImageView imgNext1, @NonNull AppCompatImageView imgNext2,
      @NonNull AppCompatImageView imgNext3, @NonNull AppCompatImageView imgPrevious1,
      @NonNull AppCompatImageView imgPrevious2, @NonNull AppCompatImageView imgPrevious3,
      @NonNull ImageView imgStart1, @NonNull ImageView imgStart2, @NonNull ImageView imgStart3,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout layout3, @NonNull RelativeLayout layoutCenter,
      @NonNull FrameLayout layoutLoading, @NonNull LinearLayout nativeContainer,
      @NonNull FrameLayout nativeView, @NonNull PianoView pianoView1, @NonNull PianoView pianoView2,
      @NonNull ProgressBar progressLoading, @NonNull SeekBar seekbar1, @NonNull SeekBar seekbar2,
      @NonNull SeekBar seekbar3) {
    this.rootView = rootView;
    this.imgEnd1 = imgEnd1;
    this.imgEnd2 = imgEnd2;
    this.imgEnd3 = imgEnd3;
    this.imgNext1 = imgNext1;
    this.imgNext2 = imgNext2;
    this.imgNext3 = imgNext3;
    this.imgPrevious1 = imgPrevious1;
    this.imgPrevious2 = imgPrevious2;
    this.imgPrevious3 = imgPrevious3;
    this.imgStart1 = imgStart1;
    this.imgStart2 = imgStart2;
    this.imgStart3 = imgStart3;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutCenter = layoutCenter;
    this.layoutLoading = layoutLoading;
    this.nativeContainer = nativeContainer;
    this.nativeView = nativeView;
    this.pianoView1 = pianoView1;
    this.pianoView2 = pianoView2;
    this.progressLoading = progressLoading;
    this.seekbar1 = seekbar1;
    this.seekbar2 = seekbar2;
    this.seekbar3 = seekbar3;
  }

  /**
   * Returns the exact view that was passed to bind, now typed as ConstraintLayout, without another
   * lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached tree: with no parent and false, the root gets no layout
   * params from a parent and is not attached anywhere.
   */
  @NonNull
  public static ActivityDoubleKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubleKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the root's layout params are generated against it. Attaching is left to addView
    // below so that bind receives the inflated root itself, rather than the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.activity_double_keyboard, parent, false);
    // Callers that pass true must also supply a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoubleKeyboardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step sets id, searches, and breaks out of the block on null; reaching the return means
    // every lookup succeeded. The order is fixed, so if both img_end_2 and seekbar_3 are missing,
    // only img_end_2 is reported.
    missingId: {
      id = R.id.img_end_1;
      // findChildViewById returns null when no view under rootView has this id. The result type is
      // inferred from the variable, so a view of another class at this id makes the assignment
      // throw ClassCastException.
      ImageView imgEnd1 = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd1 == null) {
        break missingId;
      }

      id = R.id.img_end_2;
      ImageView imgEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd2 == null) {
        break missingId;
      }

      id = R.id.img_end_3;
      ImageView imgEnd3 = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd3 == null) {
        break missingId;
      }

      id = R.id.img_next_1;
      AppCompatImageView imgNext1 = ViewBindings.findChildViewById(rootView, id);
      if (imgNext1 == null) {
        break missingId;
      }

      id = R.id.img_next_2;
      AppCompatImageView imgNext2 = ViewBindings.findChildViewById(rootView, id);
      if (imgNext2 == null) {
        break missingId;
      }

      id = R.id.img_next_3;
      AppCompatImageView imgNext3 = ViewBindings.findChildViewById(rootView, id);
      if (imgNext3 == null) {
        break missingId;
      }

      id = R.id.img_previous_1;
      AppCompatImageView imgPrevious1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious1 == null) {
        break missingId;
      }

      id = R.id.img_previous_2;
      AppCompatImageView imgPrevious2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious2 == null) {
        break missingId;
      }

      id = R.id.img_previous_3;
      AppCompatImageView imgPrevious3 = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious3 == null) {
        break missingId;
      }

      id = R.id.img_start_1;
      ImageView imgStart1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStart1 == null) {
        break missingId;
      }

      id = R.id.img_start_2;
      ImageView imgStart2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStart2 == null) {
        break missingId;
      }

      id = R.id.img_start_3;
      ImageView imgStart3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStart3 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_center;
      RelativeLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }

      // Ids mix naming styles, such as layout_center beside layoutLoading. Each field maps to
      // whatever id name the layout declares, not to a rule derived from the field name.
      id = R.id.layoutLoading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      LinearLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.native_view;
      FrameLayout nativeView = ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.piano_view_1;
      PianoView pianoView1 = ViewBindings.findChildViewById(rootView, id);
      if (pianoView1 == null) {
        break missingId;
      }

      id = R.id.piano_view_2;
      PianoView pianoView2 = ViewBindings.findChildViewById(rootView, id);
      if (pianoView2 == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.seekbar_1;
      SeekBar seekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.seekbar_2;
      SeekBar seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.seekbar_3;
      SeekBar seekbar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar3 == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a ConstraintLayout; every other argument
      // has already passed its null check above.
      return new ActivityDoubleKeyboardBinding((ConstraintLayout) rootView, imgEnd1, imgEnd2,
          imgEnd3, imgNext1, imgNext2, imgNext3, imgPrevious1, imgPrevious2, imgPrevious3,
          imgStart1, imgStart2, imgStart3, layout1, layout2, layout3, layoutCenter, layoutLoading,
          nativeContainer, nativeView, pianoView1, pianoView2, progressLoading, seekbar1, seekbar2,
          seekbar3);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form, so a missing seekbar_3 gives a message ending in id/seekbar_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

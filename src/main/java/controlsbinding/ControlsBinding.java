package controlsbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a group of three controls: an image button first, then two controls that are images or
 * texts by group, and the group's layout. kind names the group (15: tiles complete layout, 16:
 * tiles options layout).
 */
public final class ControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView first;

  @NonNull
  public final View second;

  @NonNull
  public final View third;

  @NonNull
  public final ConstraintLayout layout;

  public final int kind;

  public ControlsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView first,
      @NonNull View second, @NonNull View third, @NonNull ConstraintLayout layout, int kind) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.third = third;
    this.layout = layout;
    this.kind = kind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

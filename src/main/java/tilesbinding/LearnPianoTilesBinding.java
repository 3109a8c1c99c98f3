/*
 * Gives the piano tiles screen's code direct fields for its views and included groups, so nothing
 * is looked up by id after the binding is built. The constructor stores each argument as given.
 * getRoot hands back the constraint layout passed as root.
 */
package tilesbinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.piano_visualizer.view.PianoVisualizerView;

import controlsbinding.ControlsBinding;
import loadingbinding.ProgressBinding;

/**
 * Views of the piano tiles screen: the bottom ad slot, back button, loading, complete and options
 * groups, the falling-tiles view and the song's progress bar. LearnPianoTilesActivity looks them
 * up and builds it.
 */
public final class LearnPianoTilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewBottom;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * loading, complete and options are bindings of included layouts rather than views. complete and
   * options are two instances of one binding type, so they expose the same fields for two separate
   * groups.
   */
  @NonNull
  public final ProgressBinding loading;

  @NonNull
  public final ControlsBinding complete;

  @NonNull
  public final ControlsBinding options;

  @NonNull
  public final PianoVisualizerView visualizerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * No null check is made here; the NonNull marks only state what each caller must pass.
   */
  public LearnPianoTilesBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewBottom,
      @NonNull AppCompatImageView backBtn, @NonNull ProgressBinding loading,
      @NonNull ControlsBinding complete, @NonNull ControlsBinding options,
      @NonNull PianoVisualizerView visualizerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adViewBottom = adViewBottom;
    this.backBtn = backBtn;
    this.loading = loading;
    this.complete = complete;
    this.options = options;
    this.visualizerView = visualizerView;
    this.progressBar = progressBar;
  }

  /**
   * The root field is private and is reached only through this override.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

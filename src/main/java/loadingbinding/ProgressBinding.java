package loadingbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a loading group: its root layout and its progress bar. kind names the screen that made
 * it (22: piano tiles).
 */
public final class ProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  public final int kind;

  @NonNull
  public final ProgressBar progressBar;

  public ProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, int kind,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.layout = layout;
    this.kind = kind;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

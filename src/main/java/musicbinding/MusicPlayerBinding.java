package musicbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The background music player bar of the piano screen: its play/pause button and the bar itself.
 */
public final class MusicPlayerBinding implements ViewBinding {
  @NonNull
  public final View layoutPlayer;

  @NonNull
  public final ImageView btnPlayPause;

  public MusicPlayerBinding(@NonNull View layoutPlayer, @NonNull ImageView btnPlayPause) {
    this.layoutPlayer = layoutPlayer;
    this.btnPlayPause = btnPlayPause;
  }

  @Override
  @NonNull
  public View getRoot() {
    return layoutPlayer;
  }
}

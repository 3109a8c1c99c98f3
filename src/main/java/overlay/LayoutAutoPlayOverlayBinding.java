/*
 * Binds the auto play overlay's views. bind looks up each required child by id and builds the
 * binding only when all are found; otherwise it throws with the resource name of the first missing
 * id.
 */
package overlay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

/**
 * Views of R.layout.layout_auto_play_overlay, the auto play bar that the piano screen inflates
 * from its ViewStub; bind fails unless all four are present.
 */
public final class LayoutAutoPlayOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnList;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final TextView tvTitle;

  private LayoutAutoPlayOverlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnList, @NonNull ImageView btnPlay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    // root is the same LinearLayout as rootView, exposed as a public field for callers that use it
    // instead of getRoot.
    this.root = rootView;
    this.btnClose = btnClose;
    this.btnList = btnList;
    this.btnPlay = btnPlay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoPlayOverlayBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a lookup returns null, the labeled block is left with id
    // naming the missing view; with btnList absent, for example, id holds R.id.btnList and the
    // message gives its resource name.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnList;
      ImageView btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout; any other root type throws
      // ClassCastException here, after all four children were found.
      return new LayoutAutoPlayOverlayBinding((LinearLayout) rootView, btnClose, btnList, btnPlay, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

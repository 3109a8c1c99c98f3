/*
 * Inflates activity_ramadan_event, or binds a view already inflated from it, and keeps its
 * children with the ConstraintLayout root. Both inflate overloads end in bind, which looks the
 * views up in a fixed order and either builds the binding or throws naming the first id it could
 * not find.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

/**
 * Holds the views of activity_ramadan_event under a ConstraintLayout root. Every field is
 * required, so removing any of these ids from the layout makes bind() throw.
 */
public final class ActivityRamadanEventBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RecyclerView rvTheme;

  @NonNull
  public final TextView tvTitle;

  private ActivityRamadanEventBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView bg,
      @NonNull ImageView btnBack, @NonNull RelativeLayout layoutHeader,
      @NonNull RecyclerView rvTheme, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.bg = bg;
    this.btnBack = btnBack;
    this.layoutHeader = layoutHeader;
    this.rvTheme = rvTheme;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityRamadanEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRamadanEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself afterwards, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ramadan_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRamadanEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run bg, btn_back, layout_header, rv_theme, tv_title; when several are absent, the
    // first in this order is the one reported.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rv_theme;
      RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvTheme == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here even with every child present.
      return new ActivityRamadanEventBinding((ConstraintLayout) rootView, bg, btnBack, layoutHeader,
          rvTheme, tvTitle);
    }
    // getResourceName gives the id in package:type/entry form, so the message ends with the entry
    // name, such as rv_theme.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Bundles the side menu's views, which the caller finds itself, under a LinearLayout root; it does
 * no inflating or lookup of its own and only stores what the constructor receives.
 */
package bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of layout_menu (the side menu screen) under a LinearLayout root. MenuActivity
 * looks the views up itself and hands them over in this order.
 */
public final class MenuBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgPrivacy;

  @NonNull
  public final RelativeLayout layLeanDrumLeft;

  @NonNull
  public final RelativeLayout imgAddCart;

  @NonNull
  public final ImageView imgMenuPremium;

  @NonNull
  public final TextView imBack;

  @NonNull
  public final TextView laySupport;

  @NonNull
  public final TextView laySetting;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView laySupportUs;

  @NonNull
  public final TextView laySettingLeft;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvInvite;

  /**
   * Parameters are matched by position only: layLeanDrumLeft and imgAddCart are both
   * RelativeLayout and the nine TextView parameters share one type, so handing two of them over
   * swapped still compiles and binds the wrong view to each field.
   */
  public MenuBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imgPrivacy,
      @NonNull RelativeLayout layLeanDrumLeft, @NonNull RelativeLayout imgAddCart,
      @NonNull ImageView imgMenuPremium, @NonNull TextView imBack, @NonNull TextView laySupport,
      @NonNull TextView laySetting, @NonNull TextView tvPrivacy, @NonNull TextView laySupportUs,
      @NonNull TextView laySettingLeft, @NonNull TextView tvAddCart, @NonNull TextView tvInvite) {
    // No null checks run here; @NonNull documents the contract, but a null is stored as is.
    this.rootView = rootView;
    this.imgPrivacy = imgPrivacy;
    this.layLeanDrumLeft = layLeanDrumLeft;
    this.imgAddCart = imgAddCart;
    this.imgMenuPremium = imgMenuPremium;
    this.imBack = imBack;
    this.laySupport = laySupport;
    this.laySetting = laySetting;
    this.tvPrivacy = tvPrivacy;
    this.laySupportUs = laySupportUs;
    this.laySettingLeft = laySettingLeft;
    this.tvAddCart = tvAddCart;
    this.tvInvite = tvInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

/*
 * Binds the payment screen's layout to typed fields. inflate builds the view tree and passes it to
 * bind, which looks up each child by id in a fixed order and stops at the first one that is
 * missing. The caller gets either a fully filled binding or a NullPointerException naming the
 * missing id; a partly filled binding is never returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

/**
 * Holds the views of payment (the three-plan payment screen) under a LinearLayout root. Every
 * field is required, so removing any of these ids from the layout makes bind() throw.
 */
public final class PaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnPurchase;

  @NonNull
  public final LinearLayout layoutLifetime;

  @NonNull
  public final LinearLayout layoutRemoveAd;

  @NonNull
  public final LinearLayout layoutWeekly;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvPriceLifetime;

  @NonNull
  public final TextView tvPriceRemoveAd;

  @NonNull
  public final TextView tvPriceWeekly;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvTerms;

  private PaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPurchase,
      @NonNull LinearLayout layoutLifetime, @NonNull LinearLayout layoutRemoveAd,
      @NonNull LinearLayout layoutWeekly, @NonNull TextView tvClose,
      @NonNull TextView tvPriceLifetime, @NonNull TextView tvPriceRemoveAd,
      @NonNull TextView tvPriceWeekly, @NonNull TextView tvSale, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.layoutLifetime = layoutLifetime;
    this.layoutRemoveAd = layoutRemoveAd;
    this.layoutWeekly = layoutWeekly;
    this.tvClose = tvClose;
    this.tvPriceLifetime = tvPriceLifetime;
    this.tvPriceRemoveAd = tvPriceRemoveAd;
    this.tvPriceWeekly = tvPriceWeekly;
    this.tvSale = tvSale;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root's layout_ attributes are not applied until
    // the caller places the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach false so that parent can generate layout params, then
    // adds the view by hand; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also accepts a view inflated elsewhere, such as an included layout.
   * ViewBindings.findChildViewById searches only below rootView, so none of these ids may sit on
   * the root itself.
   */
  @NonNull
  public static PaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow the field order, so a layout missing both tv_close and tv_sale reports
    // tv_close, the first of them checked.
    missingId: {
      id = R.id.btn_purchase;
      TextView btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.layout_lifetime;
      LinearLayout layoutLifetime = ViewBindings.findChildViewById(rootView, id);
      if (layoutLifetime == null) {
        break missingId;
      }

      id = R.id.layout_remove_ad;
      LinearLayout layoutRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemoveAd == null) {
        break missingId;
      }

      id = R.id.layout_weekly;
      LinearLayout layoutWeekly = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekly == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_price_lifetime;
      TextView tvPriceLifetime = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLifetime == null) {
        break missingId;
      }

      id = R.id.tv_price_remove_ad;
      TextView tvPriceRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRemoveAd == null) {
        break missingId;
      }

      id = R.id.tv_price_weekly;
      TextView tvPriceWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeekly == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout; any other root type throws
      // ClassCastException here, after all ten children were found.
      return new PaymentBinding((LinearLayout) rootView, btnPurchase, layoutLifetime,
          layoutRemoveAd, layoutWeekly, tvClose, tvPriceLifetime, tvPriceRemoveAd, tvPriceWeekly,
          tvSale, tvTerms);
    }
    // Reached only through a break. For example, a missing tv_terms yields "Missing required view
    // with ID: <package>:id/tv_terms".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

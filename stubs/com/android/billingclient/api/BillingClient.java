// Stand-in for Play Billing's BillingClient (Play Billing is not served). It answers unpaid: the
// connection sets up, purchase queries report no purchases, product queries return only the
// products a test handed to BillingStandIn, and a purchase flow ends as cancelled by the user,
// without a purchase. Only a test's own call to BillingStandIn changes any of that.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        // Setup is reported at once on the calling thread, while Play Billing reports it later,
        // after binding its service.
        listener.onBillingSetupFinished(ok());
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(ok(), BillingStandIn.ownedPurchases(params.getProductType()));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params,
                                          PurchaseHistoryResponseListener listener) {
        listener.onPurchaseHistoryResponse(ok(), Collections.<PurchaseHistoryRecord>emptyList());
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            ProductDetails details =
                    BillingStandIn.storeProduct(product.getProductId(), product.getProductType());
            if (details != null) {
                found.add(details);
            }
        }
        listener.onProductDetailsResponse(ok(), found);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = BillingStandIn.takeNextPurchase();
        if (purchase == null) {
            // The listener hears the outcome before this method returns; Play Billing reports it
            // later, once the purchase screen closes.
            purchasesUpdatedListener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED, "cancelled"), null);
        } else {
            for (BillingFlowParams.ProductDetailsParams product : params.getProductDetailsParamsList()) {
                BillingStandIn.addOwnedPurchase(product.getProductDetails().getProductType(), purchase);
            }
            purchasesUpdatedListener.onPurchasesUpdated(ok(), Collections.singletonList(purchase));
        }
        return ok();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener listener) {
        listener.onAcknowledgePurchaseResponse(ok());
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingStandIn.consume(params.getPurchaseToken());
        listener.onConsumeResponse(ok(), params.getPurchaseToken());
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds without checks; Play Billing throws IllegalArgumentException here when no
         * listener was set or pending purchases were not enabled.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }
}

// Part of the Play Billing stand-in (Play Billing is not served), for tests only: nothing in the
// app calls it. By default the store has no products and the user owns nothing, so the app stays
// unpaid. A test may hand the store products, give the user purchases, or make the next purchase
// flow end with a purchase; reset() returns to the unpaid default.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingStandIn {
    private static final List<ProductDetails> storeProducts = new ArrayList<>();
    private static final Map<Purchase, String> ownedPurchases = new LinkedHashMap<>();
    private static Purchase nextPurchase;

    private BillingStandIn() {
    }

    /** The store offers these products (a product query returns those it asks for). */
    public static synchronized void setStoreProducts(ProductDetails... products) {
        storeProducts.clear();
        Collections.addAll(storeProducts, products);
    }

    /** The user owns this purchase of the given product type ("subs" or "inapp"). */
    public static synchronized void addOwnedPurchase(String productType, Purchase purchase) {
        ownedPurchases.put(purchase, productType);
    }

    /** The next purchase flow ends with this purchase instead of being cancelled. */
    public static synchronized void setNextPurchase(Purchase purchase) {
        nextPurchase = purchase;
    }

    public static synchronized void reset() {
        storeProducts.clear();
        ownedPurchases.clear();
        nextPurchase = null;
    }

    static synchronized ProductDetails storeProduct(String productId, String productType) {
        for (ProductDetails details : storeProducts) {
            if (details.getProductId().equals(productId) && details.getProductType().equals(productType)) {
                return details;
            }
        }
        return null;
    }

    static synchronized List<Purchase> ownedPurchases(String productType) {
        List<Purchase> list = new ArrayList<>();
        for (Map.Entry<Purchase, String> entry : ownedPurchases.entrySet()) {
            if (entry.getValue().equals(productType)) {
                list.add(entry.getKey());
            }
        }
        return list;
    }

    static synchronized Purchase takeNextPurchase() {
        Purchase purchase = nextPurchase;
        nextPurchase = null;
        return purchase;
    }

    static synchronized void consume(String purchaseToken) {
        ownedPurchases.keySet().removeIf(p -> p.getPurchaseToken().equals(purchaseToken));
    }
}

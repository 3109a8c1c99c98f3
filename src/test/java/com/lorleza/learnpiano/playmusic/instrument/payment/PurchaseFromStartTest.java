/*
 * Re-runs the application's onCreate so the purchase library starts as on a launch, against the
 * products and purchases set on BillingStandIn just before. The first test waits until the library
 * holds two one-time and one subscription product, then buys from the payment screen. It expects
 * premium both in AdsSDK and in the MMKV flag key.premium. The second sets an owned purchase and
 * expects the launch alone to grant premium. tearDown resets StoreProducts and clears
 * PurchaseSDK's purchased list.
 */
package com.lorleza.learnpiano.playmusic.instrument.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.BillingStandIn;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.tech.libAds.AdsSDK;
import com.tech.libPurchase.PurchaseSDK;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The purchase library as the app's own start sets it up, with the products the store sells. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFromStartTest {
    /**
     * productId lifetime_18_99 is one of the one-time products sold below, so the purchase matches
     * a known product.
     */
    private static final String BOUGHT = "{\"orderId\":\"GPA.7\",\"productId\":\"lifetime_18_99\","
            + "\"purchaseToken\":\"token-7\",\"purchaseState\":1}";

    @After
    public void tearDown() {
        StoreProducts.reset();
        PurchaseSDK.INSTANCE.getListPurchased().clear();
    }

    /** The app starts again, as on a launch, and waits up to 10 s until [done] holds. */
    private static void launchUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Calling onCreate again repeats the app's start-up, including the purchase library's
        // setup.
        RuntimeEnvironment.getApplication().onCreate();
        // Up to 1000 sleeps of 10 ms, about 10 s, ending as soon as done holds; it returns without
        // failing otherwise. It never idles the main looper, so the asserts that follow report any
        // timeout.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void fromTheStartThePaymentScreenShowsThePricesAndAPurchaseCompletes() throws Exception {
        // The details come from StoreProducts' JSON, the same products the other payment tests
        // sell.
        BillingStandIn.setStoreProducts(new ProductDetails(StoreProducts.LIFETIME),
                new ProductDetails(StoreProducts.REMOVE_ADS), new ProductDetails(StoreProducts.WEEKLY));
        // Set before the launch so the purchase flow started by the buy button returns this
        // purchase.
        BillingStandIn.setNextPurchase(new Purchase(BOUGHT, "signature"));
        // Waits for the counts given just above: two one-time products and one subscription.
        launchUntil(() -> PurchaseSDK.INSTANCE.getSkuListINAPFromStore().size() == 2
                && PurchaseSDK.INSTANCE.getSkuListSubsFromStore().size() == 1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("KEY_TRACKING_SOURCE_SCREEN", "MENU").putExtra("KEY_TRACKING_IAP_POSITION", "menu_banner");
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        assertEquals("$18.99", ((TextView) activity.findViewById(R.id.tv_price_lifetime)).getText().toString());
        assertEquals("$4.99", ((TextView) activity.findViewById(R.id.tv_price_weekly)).getText().toString());
        assertEquals("$9.99", ((TextView) activity.findViewById(R.id.tv_price_remove_ad)).getText().toString());

        // Lifetime is the plan chosen on opening, matching the purchase's productId.
        activity.findViewById(R.id.btn_purchase).performClick();
        StoreProducts.settle();
        assertTrue(AdsSDK.INSTANCE.isPremium());
        // Premium must show in both places: AdsSDK's state and the stored MMKV flag.
        assertTrue(MMKV.defaultMMKV().getBoolean("key.premium", false));
    }

    @Test
    public void aPurchaseTheStoreReportsMakesTheUserPremiumOnTheNextLaunch() throws Exception {
        // The store reports this one-time purchase as already owned; no purchase flow runs in this
        // test.
        BillingStandIn.addOwnedPurchase("inapp", new Purchase(BOUGHT, "signature"));
        // Waits on the stored flag only; AdsSDK's state is asserted afterwards as well.
        launchUntil(() -> MMKV.defaultMMKV().getBoolean("key.premium", false));

        assertTrue(MMKV.defaultMMKV().getBoolean("key.premium", false));
        assertTrue(AdsSDK.INSTANCE.isPremium());
    }
}

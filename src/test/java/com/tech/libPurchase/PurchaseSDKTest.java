/*
 * Checks the purchase layer end to end under Robolectric. Each test sets what BillingStandIn's
 * store offers and returns, starts the store through AdsSDK.init, and presses buy. It then reads
 * the result from the listener's events, from AdsSDK's premium state, from the "key.premium" flag
 * in MMKV and from PurchaseSDK.isPurchased. PurchaseSDK.INSTANCE and AdsSDK keep their state
 * across tests, so setUp and tearDown reset billing, the purchased list, the listener and the
 * premium flag around each test. Every wait is a polling loop of at most 1000 steps of 10 ms,
 * about 10 seconds, and it ends without failing.
 */
package com.tech.libPurchase;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.android.billingclient.api.BillingStandIn;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.lorleza.learnpiano.playmusic.instrument.MyApplication;
import com.tech.libAds.AdsSDK;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchaseSDKTest {
    /**
     * Product JSON parsed into the ProductDetails in setUp. Its formattedPrice is what getPrice
     * must return in the first test, and its productId is the id passed to AdsSDK.init.
     */
    private static final String LIFETIME = "{\"productId\":\"lifetime_18_99\",\"type\":\"inapp\","
            + "\"title\":\"Lifetime (Piano)\",\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$18.99\","
            + "\"priceAmountMicros\":18990000,\"priceCurrencyCode\":\"USD\"}}";

    /**
     * Listener calls in the order they arrive, as "purchased <productId>" or "cancelled". Error
     * messages are not recorded, so the tests compare the whole list.
     */
    private final List<String> events = new ArrayList<>();
    private ProductDetails lifetime;

    @Before
    public void setUp() throws Exception {
        BillingStandIn.reset();
        PurchaseSDK.INSTANCE.getListPurchased().clear();
        lifetime = new ProductDetails(LIFETIME);
        // MyApplication has started the ad layer; wait until it is up before the store starts.
        for (int i = 0; i < 1000 && !MyApplication.adsReady; i++) {
            // Each step runs the main looper's pending tasks, so work that application start-up
            // posted there can set adsReady.
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        PurchaseSDK.INSTANCE.setPurchaseListener(new PurchaseListener() {
            @Override
            public void onProductPurchased(ProductDetails details, Purchase purchase) {
                // A null details is recorded as "purchased null", so it still fails the equality
                // check on the expected product id.
                events.add("purchased " + (details == null ? null : details.getProductId()));
            }

            @Override
            public void displayErrorMessage(String errorMsg) {
            }

            @Override
            public void onUserCancelBilling() {
                events.add("cancelled");
            }
        });
    }

    @After
    public void tearDown() {
        // The SDK objects outlive the test: leave them unpaid for the next one.
        BillingStandIn.reset();
        PurchaseSDK.INSTANCE.setPurchaseListener(null);
        PurchaseSDK.INSTANCE.getListPurchased().clear();
        // The premium state lives on in AdsSDK after the test; turning it off keeps this test's
        // purchase out of the next test's isPremium checks.
        AdsSDK.setPremiumApp(false);
    }

    /** Starts the store as the ad layer does when it is given product ids, and waits for it. */
    private void startStore() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The last list holds the one in-app product id; the loop below waits until the store's
        // in-app list is no longer empty.
        AdsSDK.init(app, false, Collections.emptyList(), Collections.singletonList("lifetime_18_99"));
        // Returns after about 10 s even if the list stays empty, so callers that index the list
        // must have set store products first.
        for (int i = 0; i < 1000 && PurchaseSDK.INSTANCE.getSkuListINAPFromStore().isEmpty(); i++) {
            Thread.sleep(10);
        }
    }

    /** Presses buy until the store has finished its product query and the flow runs. */
    private void buy(Activity activity) throws InterruptedException {
        for (int i = 0; i < 1000 && events.isEmpty(); i++) {
            // get(0) throws on an empty list, so startStore must have filled it. The loop stops
            // once the listener has recorded one event, so a finished flow is not started again.
            PurchaseSDK.INSTANCE.purchase(activity, PurchaseSDK.INSTANCE.getSkuListINAPFromStore().get(0));
            Thread.sleep(10);
        }
    }

    @Test
    public void buyingUnpaidEndsCancelledAndLeavesTheUserWithoutPremium() throws Exception {
        BillingStandIn.setStoreProducts(lifetime);
        startStore();
        // The price comes from oneTimePurchaseOfferDetails.formattedPrice in LIFETIME.
        assertEquals("$18.99", PurchaseSDK.INSTANCE.getPrice(PurchaseSDK.INSTANCE.getSkuListINAPFromStore().get(0)));

        // No next purchase is set here, and the expected events show that the flow ends with the
        // cancel callback.
        buy(Robolectric.buildActivity(Activity.class).setup().get());

        assertEquals(Collections.singletonList("cancelled"), events);
        assertFalse(AdsSDK.INSTANCE.isPremium());
        assertFalse(MMKV.defaultMMKV().getBoolean("key.premium", false));
        assertFalse(PurchaseSDK.INSTANCE.isPurchased(lifetime));
    }

    @Test
    public void aStoredPremiumFlagIsWithdrawnWhenTheStoreReportsNoPurchase() throws Exception {
        // The flag is written before the store starts, so only the store's report of no purchase
        // can clear it.
        MMKV.defaultMMKV().putBoolean("key.premium", true);
        startStore();
        // The default true also keeps the loop waiting while the key is absent. The flag must be
        // written false, not removed, for the checks below to pass.
        for (int i = 0; i < 1000 && MMKV.defaultMMKV().getBoolean("key.premium", true); i++) {
            Thread.sleep(10);
        }
        assertFalse(MMKV.defaultMMKV().getBoolean("key.premium", true));
        assertFalse(AdsSDK.INSTANCE.isPremium());
    }

    @Test
    public void aCompletedPurchaseUnlocksPremiumForTheBoughtProduct() throws Exception {
        BillingStandIn.setStoreProducts(lifetime);
        // purchaseState 1 and the same productId as LIFETIME; the order id, token and signature
        // are passed as they stand.
        BillingStandIn.setNextPurchase(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"lifetime_18_99\","
                + "\"purchaseToken\":\"token-1\",\"purchaseState\":1}", "signature"));
        startStore();

        buy(Robolectric.buildActivity(Activity.class).setup().get());

        assertEquals(Collections.singletonList("purchased lifetime_18_99"), events);
        assertTrue(AdsSDK.INSTANCE.isPremium());
        assertTrue(MMKV.defaultMMKV().getBoolean("key.premium", false));
        assertTrue(PurchaseSDK.INSTANCE.isPurchased(PurchaseSDK.INSTANCE.getSkuListINAPFromStore().get(0)));
    }
}

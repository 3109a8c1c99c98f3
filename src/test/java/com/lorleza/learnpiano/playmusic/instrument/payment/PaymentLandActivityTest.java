package com.lorleza.learnpiano.playmusic.instrument.payment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.BillingStandIn;
import com.android.billingclient.api.ProductDetails;
import com.lorleza.learnpiano.playmusic.instrument.MyApplication;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.tech.libAds.AdsSDK;
import com.tech.libPurchase.PurchaseSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class PaymentLandActivityTest {
    private static final String LIFETIME = "{\"productId\":\"lifetime_18_99\",\"type\":\"inapp\","
            + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$18.99\",\"priceAmountMicros\":18990000}}";
    private static final String REMOVE_ADS = "{\"productId\":\"piano_remove_ads_9_99\",\"type\":\"inapp\","
            + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$9.99\",\"priceAmountMicros\":9990000}}";
    private static final String WEEKLY = "{\"productId\":\"weekly_0_percent_no_trial\",\"type\":\"subs\","
            + "\"subscriptionOfferDetails\":[{\"offerToken\":\"t\",\"pricingPhases\":["
            + "{\"formattedPrice\":\"$4.99\",\"priceAmountMicros\":4990000}]}]}";

    @Before
    public void setUp() throws Exception {
        BillingStandIn.reset();
        for (int i = 0; i < 500 && !MyApplication.adsReady; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        BillingStandIn.setStoreProducts(new ProductDetails(LIFETIME), new ProductDetails(REMOVE_ADS),
                new ProductDetails(WEEKLY));
        AdsSDK.init(RuntimeEnvironment.getApplication(), false, Collections.singletonList("weekly_0_percent_no_trial"),
                Arrays.asList("lifetime_18_99", "piano_remove_ads_9_99"));
        for (int i = 0; i < 500 && (PurchaseSDK.INSTANCE.getSkuListINAPFromStore().size() < 2
                || PurchaseSDK.INSTANCE.getSkuListSubsFromStore().isEmpty()); i++) {
            Thread.sleep(10);
        }
    }

    @After
    public void tearDown() {
        BillingStandIn.reset();
        PurchaseSDK.INSTANCE.setPurchaseListener(null);
        AdsSDK.setPremiumApp(false);
    }

    /**
     * Opened from a premium lesson of the lesson list (Navigator.openPaymentLand), the landscape
     * screen shows each plan's store price with lifetime chosen; buying the weekly plan, unpaid,
     * leaves the user without premium; close only finishes it.
     */
    @Test
    public void showsThePlansBuyingLeavesTheUserUnpaidAndCloseFinishes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentLandActivity.class)
                .putExtra("KEY_TRACKING_SOURCE_SCREEN", "LESSON")
                .putExtra("KEY_TRACKING_IAP_POSITION", "lesson_lesson_premium");
        PaymentLandActivity activity = Robolectric.buildActivity(PaymentLandActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();

        assertEquals("$18.99", ((TextView) activity.findViewById(R.id.tv_price_lifetime)).getText().toString());
        assertEquals("$4.99", ((TextView) activity.findViewById(R.id.tv_price_weekly)).getText().toString());
        assertEquals("$9.99", ((TextView) activity.findViewById(R.id.tv_price_remove_ad)).getText().toString());
        assertTrue(activity.findViewById(R.id.layout_lifetime).isSelected());

        activity.findViewById(R.id.layout_weekly).performClick();
        assertTrue(activity.findViewById(R.id.layout_weekly).isSelected());
        activity.findViewById(R.id.btn_purchase).performClick();
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(AdsSDK.INSTANCE.isPremium());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tv_close).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Runs PaymentActivity against products that StoreProducts.sell makes the store offer: one
 * subscription id and two one-time ids, with their details as JSON. The menu-banner test hands the
 * built screen to PaymentScreens for the price, selection, unpaid-purchase and close checks, then
 * makes sure no HomeActivity start followed. The splash test checks that back, with
 * EXTRA_OPEN_FROM_SPLASH, both finishes and starts HomeActivity. setUp and tearDown bracket every
 * test with sell and reset.
 */
package com.lorleza.learnpiano.playmusic.instrument.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
    /**
     * formattedPrice is the text the screen must show; priceAmountMicros is that amount in
     * millionths, 18.99 × 1,000,000 = 18,990,000.
     */
    private static final String LIFETIME = "{\"productId\":\"lifetime_18_99\",\"type\":\"inapp\","
            + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$18.99\","
            + "\"priceAmountMicros\":18990000,\"priceCurrencyCode\":\"USD\"}}";
    /**
     * Same shape as lifetime: 9.99 becomes 9,990,000 micros.
     */
    private static final String REMOVE_ADS = "{\"productId\":\"piano_remove_ads_9_99\",\"type\":\"inapp\","
            + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$9.99\","
            + "\"priceAmountMicros\":9990000,\"priceCurrencyCode\":\"USD\"}}";
    // A free trial first phase, then the paid week.
    private static final String WEEKLY = "{\"productId\":\"weekly_0_percent_no_trial\",\"type\":\"subs\","
            + "\"subscriptionOfferDetails\":[{\"offerToken\":\"t\",\"pricingPhases\":["
            + "{\"formattedPrice\":\"Free\",\"priceAmountMicros\":0,\"priceCurrencyCode\":\"USD\"},"
            + "{\"formattedPrice\":\"$4.99\",\"priceAmountMicros\":4990000,\"priceCurrencyCode\":\"USD\"}]}]}";

    @Before
    public void setUp() throws Exception {
        // The first list holds subscription ids and the second one-time ids; each id appears as
        // the productId of one of the JSON products passed after them.
        StoreProducts.sell(Collections.singletonList("weekly_0_percent_no_trial"),
                Arrays.asList("lifetime_18_99", "piano_remove_ads_9_99"),
                LIFETIME, REMOVE_ADS, WEEKLY);
    }

    @After
    public void tearDown() {
        // As an @After method this runs after every test, including a failing one.
        StoreProducts.reset();
    }

    /**
     * Opened from the menu's banner, the screen shows each plan's price from the store's product
     * details (the weekly one past its free trial); buying, unpaid, leaves the user without
     * premium on the screen; close only finishes it.
     */
    @Test
    public void showsThePlansBuyingLeavesTheUserUnpaidAndCloseFinishes() throws Exception {
        // These tracking extras are the values the menu puts on its payment intent, as
        // MenuActivityTest checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("KEY_TRACKING_SOURCE_SCREEN", "MENU")
                .putExtra("KEY_TRACKING_IAP_POSITION", "menu_banner");
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        PaymentScreens.showsThePlansBuyingLeavesTheUserUnpaidAndCloseFinishes(activity);
        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.getNextStartedActivity();
        // A null next start passes, since the screen may start nothing; only a start of
        // HomeActivity fails.
        assertTrue(started == null || !HomeActivity.class.getName().equals(started.getComponent().getClassName()));
    }

    /** Opened from the splash, back goes on to the home screen. */
    @Test
    public void backFromTheSplashOpensHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("EXTRA_OPEN_FROM_SPLASH", true);
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();

        // Back is invoked directly through onBackPressed rather than through a key event.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        // Opened from the splash, back must start home as well as finish.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

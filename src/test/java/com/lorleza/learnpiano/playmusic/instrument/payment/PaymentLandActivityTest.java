package com.lorleza.learnpiano.playmusic.instrument.payment;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorleza.learnpiano.playmusic.instrument.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class PaymentLandActivityTest {
    @Before
    public void setUp() throws Exception {
        StoreProducts.sellThePlans();
    }

    @After
    public void tearDown() {
        StoreProducts.reset();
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
        PaymentScreens.showsThePlansBuyingLeavesTheUserUnpaidAndCloseFinishes(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

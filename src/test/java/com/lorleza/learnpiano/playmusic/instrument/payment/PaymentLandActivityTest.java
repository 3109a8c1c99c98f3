package com.lorleza.learnpiano.playmusic.instrument.payment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.tech.libAds.AdsSDK;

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
        shadowOf(getMainLooper()).idle();

        assertEquals("$18.99", ((TextView) activity.findViewById(R.id.tv_price_lifetime)).getText().toString());
        assertEquals("$4.99", ((TextView) activity.findViewById(R.id.tv_price_weekly)).getText().toString());
        assertEquals("$9.99", ((TextView) activity.findViewById(R.id.tv_price_remove_ad)).getText().toString());
        assertTrue(activity.findViewById(R.id.layout_lifetime).isSelected());

        activity.findViewById(R.id.layout_weekly).performClick();
        assertTrue(activity.findViewById(R.id.layout_weekly).isSelected());
        activity.findViewById(R.id.btn_purchase).performClick();
        StoreProducts.settle();
        assertFalse(AdsSDK.INSTANCE.isPremium());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tv_close).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

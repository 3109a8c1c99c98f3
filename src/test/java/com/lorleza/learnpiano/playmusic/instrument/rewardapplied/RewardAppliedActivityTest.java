/*
 * Checks the screen shown after winning a weekly discount on the lucky wheel: the offer text,
 * prices and saving it shows, that buying without payment leaves the user without premium, and
 * that skip closes it. setUp hands StoreProducts one weekly product with its store details before
 * each test, so the price on screen comes from those details. tearDown resets it afterwards so
 * that no later test sees them.
 */
package com.lorleza.learnpiano.playmusic.instrument.rewardapplied;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.tech.libAds.AdsSDK;
import com.lorleza.learnpiano.playmusic.instrument.payment.StoreProducts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.core.IapProduct;
import app.selvafen.dialog.PromotionItem;

@RunWith(RobolectricTestRunner.class)
public class RewardAppliedActivityTest {
    /**
     * Product details in the store's JSON shape: one subscription offer with one pricing phase
     * priced at $5.03, which is 5,030,000 micros at one million micros per unit.
     */
    private static final String WEEKLY_20 = "{\"productId\":\"weekly_20_percent_off\",\"type\":\"subs\","
            + "\"subscriptionOfferDetails\":[{\"offerToken\":\"t\",\"pricingPhases\":["
            + "{\"formattedPrice\":\"$5.03\",\"priceAmountMicros\":5030000}]}]}";

    @Before
    public void setUp() throws Exception {
        // The product id matches the one inside WEEKLY_20; the second list is left empty.
        StoreProducts.sell(Collections.singletonList("weekly_20_percent_off"),
                Collections.emptyList(),
                WEEKLY_20);
    }

    @After
    public void tearDown() {
        StoreProducts.reset();
    }

    private static String text(RewardAppliedActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Claimed from the lucky wheel, the screen shows the won offer with the store's price for it,
     * the fixed ceiling price and the saving; buying it, unpaid, leaves the user without premium;
     * skip closes the screen.
     */
    @Test
    public void showsTheWonOfferBuyingLeavesTheUserUnpaidAndSkipCloses() throws Exception {
        // The wheel item names IapProduct.WEEKLY_20_PERCENT_OFF, which ties it to the product
        // given in setUp.
        PromotionItem won = new PromotionItem("20%\nOFF", "Weekly\nPlan", 25f, 0xFFFFFFFF, 0xFFEDE9AA,
                0xFF6E3736, 0xA1562B2A, IapProduct.WEEKLY_20_PERCENT_OFF);
        // The item is serialized with the activity's own gson, so the extra has the shape the
        // activity parses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardAppliedActivity.class)
                .putExtra("KEY_LUCKY_SPIN_ITEM_JSON", RewardAppliedActivity.gson.toJson(won));
        RewardAppliedActivity activity = Robolectric.buildActivity(RewardAppliedActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();

        assertEquals("Enjoy 20% off on the weekly plan", text(activity, R.id.tvReward));
        // The store's formatted price, with the plan period appended.
        assertEquals("$5.03/weekly", text(activity, R.id.tvProdPricePerPlan));
        assertEquals("Save 20%", text(activity, R.id.tvProductPercentOff));
        assertEquals("$6.29", text(activity, R.id.tvProdCeilingPrice));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vLineThroughCeilingPrice).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvProdCeilingPriceFreeTrial).getVisibility());

        activity.findViewById(R.id.btnContinue).performClick();
        // Lets the pending purchase resolve before premium is checked.
        StoreProducts.settle();
        assertFalse(AdsSDK.INSTANCE.isPremium());
        // A purchase that did not go through keeps the screen open.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btnSkipAndCloseReward).performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Sets the remote-config default event_theme_name_for_iap to "christmas". With it, the payment
 * screen opened from the menu banner finishes and starts PaymentChristmasActivity, whose three-row
 * list and buy-and-close steps are then checked through PaymentScreens. tearDown sets the default
 * back to an empty string and resets the store products, so later tests see no event.
 */
package com.lorleza.learnpiano.playmusic.instrument.payment;

import static com.lorleza.learnpiano.playmusic.instrument.payment.PaymentScreens.row;
import static com.lorleza.learnpiano.playmusic.instrument.payment.PaymentScreens.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorleza.learnpiano.playmusic.instrument.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PaymentChristmasActivityTest {
    @Before
    public void setUp() throws Exception {
        StoreProducts.sellThePlans();
        // Only the default is set, so this value is what the screens read while no fetched value
        // is activated.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                Collections.singletonMap("event_theme_name_for_iap", (Object) "christmas"));
    }

    @After
    public void tearDown() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                Collections.singletonMap("event_theme_name_for_iap", (Object) ""));
        StoreProducts.reset();
    }

    /**
     * With the Christmas event on, the payment screen hands over to the Christmas one, which lists
     * the subscriptions, then the one-time products, each with its store price; choosing the
     * weekly plan and buying it, unpaid, leaves the user without premium; close shows after 2 s
     * and only finishes the screen.
     */
    @Test
    public void opensFromThePaymentScreenListsThePlansBuyingLeavesTheUserUnpaidAndCloseFinishes() throws Exception {
        PaymentChristmasActivity activity = PaymentScreens.openFromThePaymentScreen(PaymentChristmasActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // Three rows: the one subscription first, then the two one-time products, with remove ads
        // before lifetime.
        assertEquals(3, list.getAdapter().getItemCount());
        // Each name ends in a trailing space, which these exact equality checks require.
        assertEquals("Weekly ", text(row(list, 0), R.id.tv_name));
        assertEquals("$4.99", text(row(list, 0), R.id.tv_price));
        // The sale badge is INVISIBLE on the weekly row, so it keeps its space, and VISIBLE on
        // remove ads.
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.img_sale_off).getVisibility());
        assertEquals("Remove ads ", text(row(list, 1), R.id.tv_name));
        assertEquals("$9.99", text(row(list, 1), R.id.tv_price));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.img_sale_off).getVisibility());
        assertEquals("Lifetime ", text(row(list, 2), R.id.tv_name));
        assertEquals("$18.99", text(row(list, 2), R.id.tv_price));

        // Clicking the row's container picks its product, which getLastSku then reports.
        row(list, 0).findViewById(R.id.layoutContainer).performClick();
        assertEquals("weekly_0_percent_no_trial", activity.getLastSku().getProductId());
        PaymentScreens.buyingLeavesTheUserUnpaidAndCloseFinishes(activity);
    }
}

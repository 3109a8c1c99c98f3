/*
 * Same setup as the Christmas test, with "newyear": the payment screen hands over to
 * PaymentNewYearActivity. Its list is checked for names, prices and each name's text colour, which
 * marks the chosen plan. On opening lifetime is dark and weekly white; after weekly is clicked,
 * only weekly is dark. The remote-config default is put back to empty and the store products are
 * reset after each test.
 */
package com.lorleza.learnpiano.playmusic.instrument.payment;

import static com.lorleza.learnpiano.playmusic.instrument.payment.PaymentScreens.row;
import static com.lorleza.learnpiano.playmusic.instrument.payment.PaymentScreens.text;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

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
public class PaymentNewYearActivityTest {
    @Before
    public void setUp() throws Exception {
        StoreProducts.sellThePlans();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                Collections.singletonMap("event_theme_name_for_iap", (Object) "newyear"));
    }

    @After
    public void tearDown() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                Collections.singletonMap("event_theme_name_for_iap", (Object) ""));
        StoreProducts.reset();
    }

    /**
     * Reads the colour the adapter gave the row's name, which is how chosen and unchosen rows
     * differ here.
     */
    private static int color(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getCurrentTextColor();
    }

    /**
     * With the New Year event on, the payment screen hands over to the New Year one, which lists
     * the subscriptions, then the one-time products, each with its store price, the chosen ones in
     * dark text; choosing the weekly plan darkens it alone, and buying it, unpaid, leaves the user
     * without premium; close shows after 2 s and only finishes the screen.
     */
    @Test
    public void opensFromThePaymentScreenListsThePlansBuyingLeavesTheUserUnpaidAndCloseFinishes() throws Exception {
        PaymentNewYearActivity activity = PaymentScreens.openFromThePaymentScreen(PaymentNewYearActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Weekly ", text(row(list, 0), R.id.tv_name));
        assertEquals("$4.99", text(row(list, 0), R.id.tv_price));
        // Both colours are resolved through the activity's resources, so the comparisons hold
        // whatever values the resources define.
        int dark = activity.getColor(R.color.color_333333);
        int white = activity.getColor(com.tech.libAds.R.color.white);
        // Weekly starts white because lifetime is the plan chosen on opening.
        assertEquals(white, color(row(list, 0)));
        assertEquals("Remove ads ", text(row(list, 1), R.id.tv_name));
        assertEquals("$9.99", text(row(list, 1), R.id.tv_price));
        assertEquals("Lifetime ", text(row(list, 2), R.id.tv_name));
        assertEquals("$18.99", text(row(list, 2), R.id.tv_price));
        assertEquals(dark, color(row(list, 2)));

        row(list, 0).findViewById(R.id.layoutContainer).performClick();
        // Idling runs what the click posted, and the new layout rebinds the rows so the colours
        // read next are the updated ones.
        shadowOf(getMainLooper()).idle();
        list.layout(0, 0, 480, 1600);
        // After the click weekly alone is dark; lifetime has gone back to white.
        assertEquals(dark, color(row(list, 0)));
        assertEquals(white, color(row(list, 1)));
        assertEquals(white, color(row(list, 2)));
        assertEquals("weekly_0_percent_no_trial", activity.getLastSku().getProductId());
        PaymentScreens.buyingLeavesTheUserUnpaidAndCloseFinishes(activity);
    }
}

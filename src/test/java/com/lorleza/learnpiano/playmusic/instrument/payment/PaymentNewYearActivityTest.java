package com.lorleza.learnpiano.playmusic.instrument.payment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.tech.libAds.AdsSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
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

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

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
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("KEY_TRACKING_SOURCE_SCREEN", "MENU")
                .putExtra("KEY_TRACKING_IAP_POSITION", "menu_banner");
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, menu).setup().get();
        assertTrue(payment.isFinishing());
        Intent intent = shadowOf(payment).getNextStartedActivity();
        assertEquals(PaymentNewYearActivity.class.getName(), intent.getComponent().getClassName());

        PaymentNewYearActivity activity = Robolectric.buildActivity(PaymentNewYearActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        shadowOf(getMainLooper()).idle();

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Weekly ", text(row(list, 0), R.id.tv_name));
        assertEquals("$4.99", text(row(list, 0), R.id.tv_price));
        int dark = activity.getColor(R.color.color_333333);
        int white = activity.getColor(com.tech.libAds.R.color.white);
        assertEquals(white, color(row(list, 0)));
        assertEquals("Remove ads ", text(row(list, 1), R.id.tv_name));
        assertEquals("$9.99", text(row(list, 1), R.id.tv_price));
        assertEquals("Lifetime ", text(row(list, 2), R.id.tv_name));
        assertEquals("$18.99", text(row(list, 2), R.id.tv_price));
        assertEquals(dark, color(row(list, 2)));

        row(list, 0).findViewById(R.id.layoutContainer).performClick();
        shadowOf(getMainLooper()).idle();
        list.layout(0, 0, 480, 1600);
        assertEquals(dark, color(row(list, 0)));
        assertEquals(white, color(row(list, 1)));
        assertEquals(white, color(row(list, 2)));
        assertEquals("weekly_0_percent_no_trial", activity.getLastSku().getProductId());
        activity.findViewById(R.id.btn_continue).performClick();
        StoreProducts.settle();
        assertFalse(AdsSDK.INSTANCE.isPremium());
        assertFalse(activity.isFinishing());

        View close = activity.findViewById(R.id.btn_close);
        assertEquals(View.INVISIBLE, close.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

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
public class PaymentChristmasActivityTest {
    @Before
    public void setUp() throws Exception {
        StoreProducts.sellThePlans();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                Collections.singletonMap("event_theme_name_for_iap", (Object) "christmas"));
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

    /**
     * With the Christmas event on, the payment screen hands over to the Christmas one, which lists
     * the subscriptions, then the one-time products, each with its store price; choosing the
     * weekly plan and buying it, unpaid, leaves the user without premium; close shows after 2 s
     * and only finishes the screen.
     */
    @Test
    public void opensFromThePaymentScreenListsThePlansBuyingLeavesTheUserUnpaidAndCloseFinishes() throws Exception {
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("KEY_TRACKING_SOURCE_SCREEN", "MENU")
                .putExtra("KEY_TRACKING_IAP_POSITION", "menu_banner");
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, menu).setup().get();
        assertTrue(payment.isFinishing());
        Intent intent = shadowOf(payment).getNextStartedActivity();
        assertEquals(PaymentChristmasActivity.class.getName(), intent.getComponent().getClassName());

        PaymentChristmasActivity activity = Robolectric.buildActivity(PaymentChristmasActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        shadowOf(getMainLooper()).idle();

        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Weekly ", text(row(list, 0), R.id.tv_name));
        assertEquals("$4.99", text(row(list, 0), R.id.tv_price));
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.img_sale_off).getVisibility());
        assertEquals("Remove ads ", text(row(list, 1), R.id.tv_name));
        assertEquals("$9.99", text(row(list, 1), R.id.tv_price));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.img_sale_off).getVisibility());
        assertEquals("Lifetime ", text(row(list, 2), R.id.tv_name));
        assertEquals("$18.99", text(row(list, 2), R.id.tv_price));

        row(list, 0).findViewById(R.id.layoutContainer).performClick();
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

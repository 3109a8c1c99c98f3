package com.lorleza.learnpiano.playmusic.instrument.payment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.tech.libAds.AdsSDK;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The steps the payment screens' tests share, on the plans that StoreProducts sells. */
final class PaymentScreens {
    private PaymentScreens() {
    }

    /**
     * A plans screen shows each plan's store price with lifetime chosen; the weekly plan, chosen
     * alone and bought unpaid, leaves the user without premium on the screen; close finishes it.
     */
    static void showsThePlansBuyingLeavesTheUserUnpaidAndCloseFinishes(Activity activity) throws InterruptedException {
        shadowOf(getMainLooper()).idle();
        assertEquals("$18.99", ((TextView) activity.findViewById(R.id.tv_price_lifetime)).getText().toString());
        assertEquals("$4.99", ((TextView) activity.findViewById(R.id.tv_price_weekly)).getText().toString());
        assertEquals("$9.99", ((TextView) activity.findViewById(R.id.tv_price_remove_ad)).getText().toString());
        assertTrue(activity.findViewById(R.id.layout_lifetime).isSelected());

        activity.findViewById(R.id.layout_weekly).performClick();
        assertTrue(activity.findViewById(R.id.layout_weekly).isSelected());
        assertFalse(activity.findViewById(R.id.layout_lifetime).isSelected());

        activity.findViewById(R.id.btn_purchase).performClick();
        StoreProducts.settle();
        assertFalse(AdsSDK.INSTANCE.isPremium());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.tv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * With an event on, the payment screen opened from the menu's banner finishes and hands over to
     * [screen], which opens with its plans' list laid out.
     */
    static <T extends Activity> T openFromThePaymentScreen(Class<T> screen) {
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("KEY_TRACKING_SOURCE_SCREEN", "MENU")
                .putExtra("KEY_TRACKING_IAP_POSITION", "menu_banner");
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, menu).setup().get();
        assertTrue(payment.isFinishing());
        Intent intent = shadowOf(payment).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());

        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * On an event's plans screen, buying the chosen plan, unpaid, leaves the user without premium;
     * close shows after 2 s and only finishes the screen.
     */
    static void buyingLeavesTheUserUnpaidAndCloseFinishes(Activity activity) throws InterruptedException {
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

/*
 * Checks that the Christmas gift screen fills its theme list with two entries and that its back
 * button finishes it. Both checks poll. Each round idles the main looper and sleeps 10 ms in real
 * time, so work that completes off the main thread can post back. Polling stops as soon as the
 * condition holds or after 1000 rounds.
 */
package com.lorleza.learnpiano.playmusic.instrument.playpiano.christmasgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChristmasGiftActivityTest {

    /** The gift screen lists the Christmas themes; back (its interstitial has no fill) closes it. */
    @Test
    public void listsTheChristmasThemesAndBackCloses() throws InterruptedException {
        ChristmasGiftActivity activity = Robolectric.buildActivity(ChristmasGiftActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_theme);
        // Stops early once rows appear; the cap bounds the wait at roughly ten seconds.
        for (int i = 0; i < 1000 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.btn_back).performClick();
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
    }
}

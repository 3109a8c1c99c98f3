/*
 * Checks the New Year theme screen: it lists two themes, ticks the one stored in shared
 * preferences, applies another and reports the change, and closes on back. The stored value is
 * written before the activity is built so that its setup reads it. Applying a theme writes the New
 * Year key and the Christmas key, sets RESULT_OK with a style-changed flag and finishes, and the
 * test waits for that through waitUntil. A second instance is built for the back check because the
 * first one has already finished.
 */
package com.lorleza.learnpiano.playmusic.instrument.playpiano.newyearevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NewYearEventActivityTest {

    /**
     * Polls until the activity finishes: each round drains the main looper and sleeps 10 ms in
     * real time, for at most 1000 rounds; callers assert isFinishing afterwards, so a timeout
     * shows up as a failure there.
     */
    private static void waitUntil(Activity activity) throws InterruptedException {
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The New Year screen lists the New Year themes with the stored one ticked; applying another
     * (its interstitial has no fill) stores it as the New Year theme and closes the screen with a
     * style change; back closes it.
     */
    @Test
    public void listsTheNewYearThemesApplyStoresTheThemeAndBackCloses() throws InterruptedException {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("SHARE_PREFERENCES", Context.MODE_PRIVATE);
        prefs.edit().putInt("PREF_THEME_NEW_YEAR_PIANO", 202).commit();
        NewYearEventActivity activity = Robolectric.buildActivity(NewYearEventActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_theme);
        // Raw ints as measure specs carry UNSPECIFIED mode; the layout call then creates the rows
        // read below.
        list.measure(480, 1600);
        list.layout(0, 0, 480, 1600);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("New Year 1", ((TextView) first.findViewById(R.id.tvStyleName)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.btnApply).getVisibility());
        // The stored 202 is expected to tick the second row, so the first row offers Apply
        // instead.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.icTicked).getVisibility());

        first.findViewById(R.id.btnApply).performClick();
        waitUntil(activity);
        assertTrue(activity.isFinishing());
        assertEquals(201, prefs.getInt("PREF_THEME_NEW_YEAR_PIANO", -1));
        // The default of 0 makes an absent key fail; applying a New Year theme is expected to
        // leave -1 under the Christmas key.
        assertEquals(-1, prefs.getInt("PREF_THEME_CHRISTMAS_PIANO", 0));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("EXTRA_STYLE_CHANGED", false));

        NewYearEventActivity again = Robolectric.buildActivity(NewYearEventActivity.class).setup().get();
        again.findViewById(R.id.btn_back).performClick();
        waitUntil(again);
        assertTrue(again.isFinishing());
    }
}

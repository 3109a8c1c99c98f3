/*
 * Checks the Ramadan theme screen in two independent tests, each starting from a stored Ramadan
 * theme of 302 in shared preferences. The first confirms the title, the two rows, the tick on the
 * stored theme, and that back finishes at once. The second applies the first row's theme and
 * checks the stored value, the style-changed result and finishing. The preference is written
 * before the activity is built because the list reads it during setup.
 */
package com.lorleza.learnpiano.playmusic.instrument.playpiano.ramadanevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

@RunWith(RobolectricTestRunner.class)
public class RamadanEventActivityTest {

    /** The Ramadan screen lists the Ramadan themes, ticks the stored one, and back closes it. */
    @Test
    public void showsTheRamadanThemesWithTheStoredOneTickedAndBackCloses() {
        RuntimeEnvironment.getApplication().getSharedPreferences("SHARE_PREFERENCES", Context.MODE_PRIVATE)
                .edit().putInt("PREF_THEME_RAMADAN_PIANO", 302).commit();
        RamadanEventActivity activity = Robolectric.buildActivity(RamadanEventActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_theme);
        // Raw ints as measure specs carry UNSPECIFIED mode; the layout call attaches the rows so
        // getChildAt finds them.
        list.measure(480, 1600);
        list.layout(0, 0, 480, 1600);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Ramadan theme", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("Ramadan 1", ((TextView) first.findViewById(R.id.tvStyleName)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.btnApply).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.icTicked).getVisibility());

        activity.findViewById(R.id.btn_back).performClick();
        // Back finishes synchronously here, with no looper idling needed.
        assertTrue(activity.isFinishing());
    }

    /** Applying a Ramadan theme (no interstitial fills) stores it as the Ramadan theme and returns "style changed". */
    @Test
    public void applyingAThemeStoresItAndReturnsStyleChanged() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SHARE_PREFERENCES", Context.MODE_PRIVATE);
        prefs.edit().putInt("PREF_THEME_RAMADAN_PIANO", 302).commit();
        RamadanEventActivity activity = Robolectric.buildActivity(RamadanEventActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_theme);
        list.measure(480, 1600);
        list.layout(0, 0, 480, 1600);

        // The first row holds the theme that is not stored, so its Apply button is the visible
        // one.
        list.getChildAt(0).findViewById(R.id.btnApply).performClick();
        // Idling lets the click's posted work, including the ad attempt that gets no fill, run
        // through to saving and finishing.
        shadowOf(Looper.getMainLooper()).idle();

        // The -1 default tells a missing key apart from a stored value.
        assertEquals(301, prefs.getInt("PREF_THEME_RAMADAN_PIANO", -1));
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("EXTRA_STYLE_CHANGED", false));
        assertTrue(activity.isFinishing());
    }
}

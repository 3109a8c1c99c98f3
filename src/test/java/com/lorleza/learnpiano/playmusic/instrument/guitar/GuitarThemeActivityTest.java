/*
 * Checks that applying the second guitar theme from the picker saves its id, switches the
 * background stored in ThemePreferences, and finishes the picker.
 */
package com.lorleza.learnpiano.playmusic.instrument.guitar;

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

import app.guitar.ui.GuitarThemes;
import helper.ThemePreferences;

@RunWith(RobolectricTestRunner.class)
public class GuitarThemeActivityTest {

    @Test
    public void choosingAThemeGivesTheGuitarItsBackground() {
        GuitarThemeActivity activity = Robolectric.setupActivity(GuitarThemeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.measure(2000, 400);
        list.layout(0, 0, 2000, 400);
        // With ads unfilled the ad row leaves the list once the layout pass is over.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GuitarThemes.themes.size(), list.getAdapter().getItemCount());

        // Position 1 is the second theme; the assertions below expect id 2 and bg_guitar_2 for it.
        activity.adapter.setSelectedPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Laid out again after the selection so a view holder exists at position 1 to click.
        list.measure(2000, 400);
        list.layout(0, 0, 2000, 400);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvApplyThemePiano).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, GuitarThemes.loadSavedTheme(activity).getId());
        // ThemePreferences is checked separately from the id GuitarThemes reads, so both the theme
        // record and the background resource must be written.
        assertEquals(R.drawable.bg_guitar_2, ThemePreferences.getInstance(activity).getBg());
        assertTrue(activity.isFinishing());
    }
}

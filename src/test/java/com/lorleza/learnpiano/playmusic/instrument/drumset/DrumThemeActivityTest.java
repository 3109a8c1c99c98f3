/*
 * Walks the drum theme picker end to end. Once the list is laid out, it selects the third theme
 * and clicks that row's apply view. It then checks that the choice is stored in AppPrefs, read
 * back by DrumThemes, and that the picker finishes. Each main-looper idle lets posted work run
 * before views are read.
 */
package com.lorleza.learnpiano.playmusic.instrument.drumset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.drum.ui.DrumThemes;
import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class DrumThemeActivityTest {

    @Test
    public void choosingAThemeStoresItForTheDrums() {
        DrumThemeActivity activity = Robolectric.setupActivity(DrumThemeActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Robolectric gives views no size by itself; an explicit 2000x400 measure and layout makes
        // the RecyclerView bind rows, so view holders exist.
        list.measure(2000, 400);
        list.layout(0, 0, 2000, 400);
        // Five themes; with ads unfilled the ad row leaves the list again.
        assertEquals(DrumThemes.themes.size(), list.getAdapter().getItemCount());

        // Select the third theme (as a scroll that snaps to it does), then apply it.
        activity.adapter.setSelectedPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Laid out again after the selection so the row at position 2 is rebound with its new
        // state; without a layout pass findViewHolderForAdapterPosition can return null.
        list.measure(2000, 400);
        list.layout(0, 0, 2000, 400);
        View apply = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvApplyThemePiano);
        assertEquals(View.VISIBLE, apply.getVisibility());
        apply.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Position 2 is stored as id 3. The getInt default of 1 means a missing key fails this
        // check instead of passing by chance.
        assertEquals(3, AppPrefs.getInstance(activity).preferences.getInt("KEY_THEME_DRUM", 1));
        assertEquals(3, DrumThemes.loadSavedTheme(activity).getId());
        assertTrue(activity.isFinishing());
    }
}

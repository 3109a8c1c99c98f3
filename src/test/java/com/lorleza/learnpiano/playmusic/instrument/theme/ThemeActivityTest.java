/*
 * Opens the theme screen and picks a background from its list. It checks that the choice is both
 * stored in AppPrefs and drawn as the root layout's background, and then that the back button
 * finishes the screen.
 */
package com.lorleza.learnpiano.playmusic.instrument.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    @Test
    public void choosingABackgroundStoresItAndShowsIt() {
        ActivityController<ThemeActivity> controller = Robolectric.buildActivity(ThemeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemeActivity.class)).setup();
        ThemeActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rcvTheme);
        list.measure(480, 8000);
        list.layout(0, 0, 480, 8000);
        assertEquals(23, list.getAdapter().getItemCount());

        // Row 9 is the thumbnail of the second plain background (bg_item_theme_2 -> bg_app_2).
        list.scrollToPosition(9);
        // scrollToPosition only asks for a scroll. The next measure and layout, now with an 800 px
        // viewport, carry it out so that row 9 gets a view holder, which assertNotNull checks
        // before the click.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(9);
        assertNotNull(row);
        row.itemView.performClick();
        // Idling the main looper runs work the click posted, so the stored value and the
        // background are read after they change.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.mipmap.bg_app_2, AppPrefs.getInstance(activity).getCurrentBackground());
        View root = activity.findViewById(R.id.rootLayout);
        // getCreatedFromResId tells which resource the root's drawable was loaded from, so this
        // proves the screen shows the picked background and did not only store it.
        assertEquals(R.mipmap.bg_app_2, shadowOf(root.getBackground()).getCreatedFromResId());

        // The done button closes the screen.
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}

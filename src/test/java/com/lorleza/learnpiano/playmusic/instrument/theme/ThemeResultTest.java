/*
 * Covers the round trip from home to the theme screen and back. Home asks for a result, and the
 * theme screen is built from that very intent. A background is picked and confirmed, then the
 * result is fed back to home, which must replace itself with a new activity instance.
 */
package com.lorleza.learnpiano.playmusic.instrument.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ThemeResultTest {

    /**
     * Lays the list out once so scrollToPosition has a sized list to act on. It then lays it out
     * again so the scroll is applied and the row at position has a view holder.
     */
    private static void layOut(RecyclerView list, int position) {
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        list.scrollToPosition(position);
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
    }

    /** Home opens the themes for a result; a picked background comes back as RESULT_OK. */
    @Test
    public void pickedBackgroundIsReportedAndHomeRecreates() {
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        // Lets home finish any work it posted during setup before the theme item is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        // What each home style's theme item calls.
        home.onThemeClicked();
        // This is the intent passed to startActivityForResult; reusing it in receiveResult lets
        // Robolectric match the result to the request code home used.
        Intent themeIntent = shadowOf(home).getNextStartedActivityForResult().intent;

        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class, themeIntent).setup().get();
        RecyclerView list = theme.findViewById(R.id.rcvTheme);
        // Row 9 is the thumbnail of the second plain background (bg_item_theme_2 -> bg_app_2).
        layOut(list, 9);
        list.findViewHolderForAdapterPosition(9).itemView.performClick();
        // The check button confirms the pick; the assertions below expect it to set RESULT_OK,
        // store the background and set THEME_HOME to none.
        theme.findViewById(R.id.img_check).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(theme).getResultCode());
        assertEquals(R.mipmap.bg_app_2, AppPrefs.getInstance(theme).getCurrentBackground());
        assertEquals("none", AppPrefs.getInstance(theme).prefs.getString("THEME_HOME", null));
        shadowOf(home).receiveResult(themeIntent, shadowOf(theme).getResultCode(), shadowOf(theme).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The test expects home to recreate on this result, which shows as the controller holding
        // a different activity instance.
        assertNotSame(home, homeController.get());
    }
}

/*
 * Opens JalveNorActivity with a plain intent and drives its sound pack list. Selecting an
 * installed pack must store it in the shared preferences and finish the screen with OK. Selecting
 * a pack that is not installed must leave the screen open with that pack's on-demand name
 * selected, no update action and no download flag stored. A second test checks the premium popup
 * shown on the second opening and its continue button. row finds a pack's adapter index, scrolls
 * to it and lays out the list, so its view holder exists before it is clicked.
 */
package com.lorleza.learnpiano.playmusic.instrument.jalvenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.MyApplication;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.core.RatePreferences;
import jalvenor.ChangeSoundModel;

// The sound packs screen, opened as the piano screen opens it (request code 285).
@RunWith(RobolectricTestRunner.class)
public class JalveNorActivityTest {

    /**
     * Each call builds and sets up a new activity instance; the premium popup test relies on
     * consecutive calls counting as separate openings.
     */
    private JalveNorActivity open() {
        return Robolectric.buildActivity(JalveNorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JalveNorActivity.class)).setup().get();
    }

    private RecyclerView.ViewHolder row(JalveNorActivity activity, String packName) {
        List<ChangeSoundModel> sounds = activity.getAdapter().getData();
        int index = -1;
        for (int i = 0; i < sounds.size(); i++) {
            // The last match wins; if no pack has that name, index stays -1 and no holder is found
            // for it, so the assertion below fails.
            if (sounds.get(i).getPackName().equals(packName)) index = i;
        }
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(index);
        // The raw numbers act as measure specs without a size limit; layout then fixes a 480 by
        // 800 viewport, and the earlier scroll places the target row inside it.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
        assertNotNull(holder);
        return holder;
    }

    @Test
    public void listShowsInstalledSoundIsStoredMissingPackFails() {
        JalveNorActivity activity = open();
        // 16 sounds and, without premium, one ad slot.
        assertEquals(17, activity.getAdapter().getItemCount());

        // Standard is installed: choosing it stores it for the piano and closes with OK.
        row(activity, "PIANO_SOUND_STANDARD").itemView.performClick();
        // Idles so that anything the click posted to the main looper runs before the preferences
        // and the finish state are read.
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = (SharedPreferences) RatePreferences.Companion.getInstance(activity).getSharedPreferences();
        assertEquals("PIANO_SOUND_STANDARD", prefs.getString("PREF_SOUND", null));
        // The standard pack is stored twice, under its name and under the numeric id 1.
        assertEquals(1, prefs.getInt("PREF_CURRENT_PIANO_SOUND_ID", -1));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // Steinway is not installed: its download starts and ends in the failure state.
        JalveNorActivity other = open();
        row(other, "PIANO_SOUND_STEINWAY_GRAND_PIANO").itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("on_demand_steinway_grand_piano", other.getSelectedPackName());
        assertNull(other.getAdapter().getUpdateAction());
        assertFalse(other.isFinishing());
        // The same preferences object is read again, so this checks that the failed download wrote
        // no flag for the pack.
        assertFalse(prefs.getBoolean("PREF_DOWNLOAD_STEINWAY_GRAND_PIANO", false));
    }

    /** Every second opening shows the premium popup; its Continue closes it and opens the payment screen. */
    @Test
    public void thePremiumPopupsContinueOpensThePaymentScreen() {
        // interCount is a static field on the application class and keeps its value between tests
        // in this JVM, so it is reset to make the count of openings start from zero.
        MyApplication.interCount = 0;
        open();
        JalveNorActivity second = open();
        // getLatestDialog returns the most recently shown dialog, which here is the popup from the
        // second opening.
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.btnContinue).performClick();
        assertFalse(popup.isShowing());
        // The payment screen must be started from the second activity, and its class is checked by
        // name.
        assertEquals(PaymentActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Tests which fragment the lesson list activity shows first, the switch to its MIDI tab, and the
 * premium popup shown on some openings. shown() idles the main looper before reading the fragment
 * container, so any fragment transaction posted by a click has been applied by then. The popup
 * test depends on MyApplication.sDisplayCount, a static counter shared across activity launches.
 * It resets that counter to zero so that the third launch is the one that shows the popup.
 */
package com.lorleza.learnpiano.playmusic.instrument.pianolessonlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.lorleza.learnpiano.playmusic.instrument.MyApplication;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.lesson.LessonListFragment;
import app.lesson.MidiImportFragment;

@RunWith(RobolectricTestRunner.class)
public class PianoLessonListActivityTest {

    private static Fragment shown(PianoLessonListActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.flFragmentContainer);
    }

    @Test
    public void lessonsShowAndTheTabsSwitchToMidiImport() throws InterruptedException {
        PianoLessonListActivity activity = Robolectric.setupActivity(PianoLessonListActivity.class);
        Fragment first = shown(activity);
        assertTrue(first instanceof LessonListFragment);
        LessonListFragment list = (LessonListFragment) first;
        // Lessons load off the main thread. The loop idles the looper until the filtered list has
        // entries, giving up after about 10 s.
        for (int i = 0; i < 1000 && list.getFilteredLessons().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The lessons of res/raw/lesson_data_v2 are listed.
        assertFalse(list.getFilteredLessons().isEmpty());

        // The MIDI tab opens only once reading audio is allowed.
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permissions are already granted, so the click switches straight to the MIDI fragment
        // instead of asking for them.
        activity.findViewById(R.id.btnMIDI).performClick();
        assertTrue(shown(activity) instanceof MidiImportFragment);
    }

    /** Every third opening shows the premium popup; its Continue closes it and opens the payment screen. */
    @Test
    public void thePremiumPopupsContinueOpensThePaymentScreen() {
        // The counter is static, so it is zeroed here to start from a known value. The two
        // launches that follow bring it up to the third launch.
        MyApplication.sDisplayCount = 0;
        Robolectric.setupActivity(PianoLessonListActivity.class);
        Robolectric.setupActivity(PianoLessonListActivity.class);
        PianoLessonListActivity third = Robolectric.setupActivity(PianoLessonListActivity.class);
        // Only the most recent dialog is inspected, so the third launch must be the last one to
        // have shown a dialog.
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.btnContinue).performClick();
        assertFalse(popup.isShowing());
        // Continue both dismisses the popup and starts PaymentActivity from the third activity,
        // whose shadow records the outgoing intent.
        assertEquals(PaymentActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
    }
}

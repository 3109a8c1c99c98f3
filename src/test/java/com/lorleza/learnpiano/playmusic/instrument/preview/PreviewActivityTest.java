/*
 * Checks the buttons of the saved-recording preview screen when it is opened for a microphone
 * recording. open() builds a fresh activity with the same extras each time, so each check starts
 * from its own instance. New record finishes with RESULT_OK, close finishes, and record list
 * starts the record list for a result while the preview stays open.
 */
package com.lorleza.learnpiano.playmusic.instrument.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.learnpiano.RecordListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    // The extras the piano screen puts on the intent when it opens a saved recording in preview.
    private PreviewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class);
        intent.putExtra("BUNDLE_FILE_AUDIO_RECORD", "/files/take1.aac");
        intent.putExtra("BUNDLE_FILE_TITLE", "take1");
        // false marks a microphone recording, which isPianoRecord reports back in the test below.
        intent.putExtra("BUNDLE_IS_PIANO_RECORD", false);
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    @Test
    public void retryClosesWithOkAndCloseLeaves() {
        PreviewActivity retry = open();
        assertFalse(retry.isPianoRecord());
        retry.findViewById(R.id.tvNewRecord).performClick();
        assertTrue(retry.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(retry).getResultCode());

        PreviewActivity close = open();
        // Only finishing is checked for close; no result code is asserted.
        close.findViewById(R.id.imgClose).performClick();
        assertTrue(close.isFinishing());
    }

    @Test
    public void recordListOpensTheMicTabForAResult() {
        PreviewActivity preview = open();
        preview.findViewById(R.id.tvRecordList).performClick();
        ShadowActivity.IntentForResult started = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(RecordListActivity.class.getName(), started.intent.getComponent().getClassName());
        // 102 is the request code the preview passes along with the record list intent.
        assertEquals(102, started.requestCode);
        // A mic recording (not a piano one) goes as 0, the int the record list reads.
        assertEquals(0, started.intent.getIntExtra("BUNDLE_IS_PIANO_RECORD", -1));
        // The preview does not finish, so it is still there when the record list returns its
        // result.
        assertFalse(preview.isFinishing());
    }
}

package com.lorleza.learnpiano.playmusic.instrument.learnpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorleza.learnpiano.playmusic.instrument.R;

import app.fragments.RecordFragment;
import app.record.RecordMode;
import app.recordings.RecordingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordListActivityTest {

    /**
     * Opened after a microphone recording (BUNDLE_IS_PIANO_RECORD 0) the screen shows the
     * microphone tab; the lesson tab switches to the key recordings list; back closes the screen.
     */
    @Test
    public void opensOnTheMicTabSwitchesTabsAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordListActivity.class)
                .putExtra("BUNDLE_IS_PIANO_RECORD", 0);
        RecordListActivity activity = Robolectric.buildActivity(RecordListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(RecordMode.MIC_RECORD, activity.getRecordMode());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_tab);
        assertTrue(shown instanceof RecordingsFragment);
        int white = activity.getColor(R.color.white);
        assertEquals(white, ((TextView) activity.findViewById(R.id.txt_mic_record)).getCurrentTextColor());

        activity.findViewById(R.id.btn_lesson).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RecordMode.LEARN_PIANO, activity.getRecordMode());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_tab) instanceof RecordFragment);
        assertEquals(white, ((TextView) activity.findViewById(R.id.txt_learn_piano)).getCurrentTextColor());

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}

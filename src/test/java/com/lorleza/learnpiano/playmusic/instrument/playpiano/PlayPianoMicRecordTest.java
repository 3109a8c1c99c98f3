/*
 * Drives the piano screen's microphone recording end to end under Robolectric: record, pick the
 * microphone as source, stop, save under a name, then find the file in the recordings list. The
 * activity's recorder is read through its ShadowMediaRecorder for state and source. The save
 * dialog is tried first with a name that fails and then with one that works. The started-activity
 * queue is read in order, the preview first and then the record list, and the recordings tab finds
 * the file in the app's files directory where the piano screen saved it.
 */
package com.lorleza.learnpiano.playmusic.instrument.playpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.learnpiano.RecordListActivity;
import com.lorleza.learnpiano.playmusic.instrument.preview.PreviewActivity;

import app.recordings.RecordingsFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayPianoMicRecordTest {

    /**
     * Record, choose the microphone, stop, name it: the file is kept and the recordings list shows
     * it. A name it cannot be saved under leaves the dialog open.
     */
    @Test
    public void aMicrophoneRecordingIsSavedUnderItsNameAndListed() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity starts, so the recording flow runs with audio permission
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<PlayPianoActivity> controller =
                Robolectric.buildActivity(PlayPianoActivity.class, new Intent(app, PlayPianoActivity.class)).setup();
        // Runs the work the activity posted during setup before any button is touched.
        shadowOf(Looper.getMainLooper()).idle();
        PlayPianoActivity activity = controller.get();

        TextView record = activity.findViewById(R.id.btnRecord);
        record.performClick();
        // After the first click the source dialog is the latest one shown; btnRestore in it picks
        // the microphone, which the audio source assertion below confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRestore).performClick();
        ShadowMediaRecorder recorder = shadowOf(activity.getRecorder());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
        // The record button turns into a timer, which reads zero right after recording starts.
        assertEquals("00:00", record.getText().toString());

        // A second click on the same button stops the recording and opens the save dialog.
        record.performClick();
        assertFalse(recorder.getState() == ShadowMediaRecorder.STATE_RECORDING);
        Dialog save = ShadowDialog.getLatestDialog();
        // A name the file cannot be moved to (no such folder) keeps the dialog open to try again.
        ((EditText) save.findViewById(R.id.editTextRename)).setText("Evening/tune");
        save.findViewById(R.id.btnOk).performClick();
        assertTrue(save.isShowing());
        // The failed rename also leaves no progress spinner showing.
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals(activity.getString(R.string.rename_file_failed_try_again), ShadowToast.getTextOfLatestToast());
        ((EditText) save.findViewById(R.id.editTextRename)).setText("Evening tune");
        save.findViewById(R.id.btnOk).performClick();
        // Lets the work posted after a successful save run, such as starting the preview.
        shadowOf(Looper.getMainLooper()).idle();

        // The entered name gets the .aac extension and lands in the app's files directory.
        File saved = new File(activity.getFilesDir(), "Evening tune.aac");
        assertTrue(saved.exists());
        // The recorder's own output file is gone, so saving moved it rather than leaving a copy
        // behind.
        assertFalse(new File(recorder.getOutputPath()).exists());
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(saved.getPath(), preview.getStringExtra("BUNDLE_FILE_AUDIO_RECORD"));

        // The piano's list button opens the recordings; their microphone tab lists the file.
        activity.findViewById(R.id.btnAutoPlayList).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The preview intent was already taken off the queue above, so the next started activity
        // is the record list.
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordListActivity.class.getName(), list.getComponent().getClassName());
        RecordListActivity records = Robolectric.buildActivity(RecordListActivity.class, list).setup().get();
        records.findViewById(R.id.btn_mic_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecordingsFragment tab = (RecordingsFragment) records.getSupportFragmentManager().findFragmentById(R.id.fragment_tab);
        RecyclerView rows = tab.binding.rvItems;
        // Measuring and laying out the RecyclerView creates its row views so getChildAt can read
        // them; measure(0, 0) passes UNSPECIFIED specs.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Exactly one row: the rejected name produced no second file.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Evening tune", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());

        activity.finish();
        // Takes the piano activity through pause, stop and destroy so its teardown runs within the
        // test.
        controller.pause().stop().destroy();
    }
}

/*
 * Drives RecordListActivity through its tabs and list actions under Robolectric. Opened with
 * BUNDLE_IS_PIANO_RECORD 0, it starts on the microphone recordings, whose rows list .aac files
 * from the app's files directory and can be played or renamed. Opened without that extra, it
 * offers the lesson recordings stored in the database and the learn songs; a tapped row is sent
 * back as the activity's result and the screen finishes. A Before method drops the shared database
 * before each test, so rows inserted by one test are not seen by the next.
 */
package com.lorleza.learnpiano.playmusic.instrument.learnpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.database.FreshDatabase;
import com.lorleza.learnpiano.playmusic.instrument.database.Repository;
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel;


import app.fragments.LearnFragment;
import app.fragments.RecordFragment;
import app.record.RecordMode;
import app.recordings.RecordingsFragment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RecordListActivityTest {

    /**
     * Opened after a microphone recording (BUNDLE_IS_PIANO_RECORD 0) the screen shows the
     * microphone tab; the lesson tab switches to the key recordings list and the key record tab to
     * the learn songs; back closes the screen.
     */
    @Test
    public void opensOnTheMicTabSwitchesTabsAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordListActivity.class)
                .putExtra("BUNDLE_IS_PIANO_RECORD", 0);
        RecordListActivity activity = Robolectric.buildActivity(RecordListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Mode, fragment class and the highlighted tab label are checked together; the active
        // tab's label is the one drawn in white.
        assertEquals(RecordMode.MIC_RECORD, activity.getRecordMode());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_tab);
        assertTrue(shown instanceof RecordingsFragment);
        int white = activity.getColor(R.color.white);
        assertEquals(white, ((TextView) activity.findViewById(R.id.txt_mic_record)).getCurrentTextColor());

        // Each tab click replaces the fragment in fragment_tab; idling lets that transaction
        // commit before findFragmentById reads it.
        activity.findViewById(R.id.btn_lesson).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RecordMode.LEARN_PIANO, activity.getRecordMode());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_tab) instanceof RecordFragment);
        assertEquals(white, ((TextView) activity.findViewById(R.id.txt_learn_piano)).getCurrentTextColor());

        activity.findViewById(R.id.btn_key_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RecordMode.KEY_RECORD, activity.getRecordMode());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_tab) instanceof LearnFragment);

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The database instance outlives a test in this JVM; each test starts from a new one. */
    @Before
    public void newDatabase() throws ReflectiveOperationException {
        // Runs before every test, the tab test included, so each one starts with no leftover rows.
        FreshDatabase.drop();
    }

    /** Opens the list as the preview of a microphone recording does, and lays out its rows. */
    private static RecordingsFragment openMicList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordListActivity.class)
                .putExtra("BUNDLE_IS_PIANO_RECORD", 0);
        RecordListActivity activity = Robolectric.buildActivity(RecordListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecordingsFragment fragment = (RecordingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_tab);
        // The fragment's binding field is read directly to reach the list, and rows exist only
        // once layOut has run.
        layOut(fragment.binding.rvItems);
        return fragment;
    }

    private static void layOut(RecyclerView list) {
        // Measures without a size limit, then lays out at a fixed 1000 by 2000, enough room for
        // the few rows these tests create.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    private static String rowName(RecyclerView list) {
        // Reads the name shown in the first row only.
        return ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString();
    }

    @Test
    public void playingAMicRecordingPlaysItsFile() throws IOException {
        // The row shows the file name without its .aac extension, as the assertion below expects.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Take one.aac");
        file.createNewFile();
        // ShadowMediaPlayer needs media info registered for a data source before a player can
        // prepare it; this gives a 5000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        RecordingsFragment fragment = openMicList();
        RecyclerView list = fragment.binding.rvItems;
        assertEquals("Take one", rowName(list));

        // The play button ignores a click within half a second of the last one (time since boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.getChildAt(0).findViewById(R.id.btn_play).performClick();
        // The adapter's player holder owns the MediaPlayer; the test checks that it is playing and
        // that its data source is the file registered above.
        MediaPlayer player = fragment.getAdapter().getPlayerHolder().getPlayer();
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource(file.getPath()), shadowOf(player).getDataSource());
        // Playing a row also marks it selected in the fragment's recordings list.
        assertTrue(fragment.getRecordings().get(0).getSelected());
    }

    @Test
    public void renamingAMicRecordingRenamesItsFile() throws IOException {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        new File(dir, "Take one.aac").createNewFile();
        RecordingsFragment fragment = openMicList();
        RecyclerView list = fragment.binding.rvItems;

        list.getChildAt(0).findViewById(R.id.btn_more).performClick();
        // The more button shows its options in a PopupWindow, which is read back through the
        // application's shadow.
        PopupWindow options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        options.getContentView().findViewById(R.id.layoutRenameFile).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.editTextRename);
        // The rename field starts with the current name, without its extension.
        assertEquals("Take one", name.getText().toString());
        name.setText("Evening");
        rename.findViewById(R.id.btnOk).performClick();

        // Renaming keeps the .aac extension and moves the file, so no file with the old name
        // remains.
        assertTrue(new File(dir, "Evening.aac").exists());
        assertFalse(new File(dir, "Take one.aac").exists());
        // The list is laid out again so the first row shows the new name.
        layOut(list);
        assertEquals("Evening", rowName(list));
    }

    /** Opened from the piano, a tapped lesson recording goes back to it to be played. */
    @Test
    public void tappingALessonRecordingHandsItToThePiano() throws InterruptedException {
        Repository repository = new Repository(RuntimeEnvironment.getApplication());
        // The model is inserted with a null id, so getAll reads back the id the database assigned
        // before the activity opens.
        repository.insert(new AutoPlayModel(null, "My song", "[]", 1000L, false, 0L));
        int id = repository.getAll().get(0).getId();
        RecordListActivity activity = Robolectric.buildActivity(RecordListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordListActivity.class)).setup().get();
        // Without the extra, the lesson tab is clicked to reach the list backed by the database.
        activity.findViewById(R.id.btn_lesson).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecordFragment fragment = (RecordFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_tab);
        RecyclerView list = ((app.ui.binding.ListPanelBinding) fragment.getBinding().getValue()).recyclerView;
        // The list loads from the database off the main thread, then posts back.
        for (int i = 0; i < 1000 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        layOut(list);

        list.getChildAt(0).performClick();
        assertEquals(1234, shadowOf(activity).getResultCode());
        // The result intent carries the recording's database id read back above, not its position
        // in the list.
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra("YOUR_TRACK", -1));
        assertTrue(activity.isFinishing());
    }

    /** Opened from the piano's learn button, a tapped learn song goes back to it to be learnt. */
    @Test
    public void tappingALearnSongHandsItToThePiano() {
        RecordListActivity activity = Robolectric.buildActivity(RecordListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordListActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Opened without the extra, the learn songs list is in the activity's layout right after
        // setup.
        RecyclerView list = activity.findViewById(R.id.rcv);
        layOut(list);

        list.getChildAt(2).performClick();
        assertEquals(123, shadowOf(activity).getResultCode());
        // The value 2 matches the index of the tapped third row.
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("LEARN_PIANO", -1));
        assertTrue(activity.isFinishing());
    }
}

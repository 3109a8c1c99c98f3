/*
 * Drives the recordings screen end to end. Two recordings are inserted through Repository,
 * ManagerFilesActivity is built, and the test waits for the first tab's RecyclerView to fill from
 * the database. It then checks the row names, playback and deletion. The @Before drop makes the
 * awaited row counts, 2 and then 1, come only from this test's own inserts. Room delivers rows off
 * the main thread, so every check that reads the list must follow a waitForRows call.
 */
package com.lorleza.learnpiano.playmusic.instrument.managerfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.database.FreshDatabase;
import com.lorleza.learnpiano.playmusic.instrument.database.Repository;
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel;
import com.oblabex.pianoview.entity.AutoPlayEntity;
import com.oblabex.pianoview.entity.Piano;

import app.dialog.ConfirmDialog;
import app.recordings.RecordListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ManagerFilesActivityTest {

    /** Saves an auto-play recording the way the piano screen does: name, notes as JSON, length. */
    private static void saveRecording(Repository repository, String name) {
        // The two notes only need to make a list that Gson can serialise and the player can start
        // from in the play step.
        List<AutoPlayEntity> notes = new ArrayList<>();
        notes.add(new AutoPlayEntity(Piano.PianoKeyType.WHITE, 1, 0, 500));
        notes.add(new AutoPlayEntity(Piano.PianoKeyType.WHITE, 1, 2, 750));
        String json = new Gson().toJson(notes);
        // Rows are inserted in call order, and the test later expects "Morning song" at position
        // 0, so that check relies on the list keeping insertion order.
        repository.insert(new AutoPlayModel(null, name, json, 750L, false, System.currentTimeMillis()));
    }

    /** Room emits the table from its own threads; lets them post back until the list has n rows. */
    private static void waitForRows(RecyclerView list, int n) throws InterruptedException {
        // Polls at most 1000 times, sleeping 10 ms each time, so about 10 s, and drains
        // main-looper tasks on every round. It stops early once the adapter exists and reports
        // exactly n items. If the count never reaches n, it falls through without failing and the
        // asserts after it report the mismatch.
        for (int i = 0; i < 1000 && (list.getAdapter() == null || list.getAdapter().getItemCount() != n); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs any task posted after the final check, such as the adapter's change
        // notifications.
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out at 480 by 800 creates the view holders, so
        // findViewHolderForAdapterPosition returns rows rather than null.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
    }

    /** The database instance outlives a test in this JVM; each test starts from a new one. */
    @org.junit.Before
    public void newDatabase() throws ReflectiveOperationException {
        FreshDatabase.drop();
    }

    @Test
    public void storedRecordingsShowPlayAndDelete() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Repository repository = new Repository(app);
        saveRecording(repository, "Morning song");
        saveRecording(repository, "Evening song");

        // setup() takes the activity through create, start, resume and visible in one call.
        ActivityController<ManagerFilesActivity> controller = Robolectric.buildActivity(
                ManagerFilesActivity.class, new Intent(app, ManagerFilesActivity.class)).setup();
        ManagerFilesActivity activity = controller.get();
        // Runs work the lifecycle posted, such as attaching the pager's fragments, before the tabs
        // and fragments are read.
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.tab_manager_files);
        // The screen must have exactly two tabs, the first labelled find_midi_file, and must open
        // on tab 0.
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.find_midi_file), tabs.getTabAt(0).getText());
        assertEquals(0, ((ViewPager2) activity.findViewById(R.id.vp_manager_files)).getCurrentItem());

        // The first fragment in the manager is taken as the recordings tab; the cast throws if a
        // different fragment is attached first.
        RecordListFragment tab = (RecordListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = tab.binding.rvItems;
        waitForRows(list, 2);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("Morning song", ((TextView) first.itemView.findViewById(R.id.txtName)).getText().toString());

        // Play starts the stored notes on the adapter's piano.
        first.itemView.findViewById(R.id.btnPlay).performClick();
        // Both the adapter's playing flag and the piano's autoPlaying flag are asserted, so one
        // click must set both.
        assertTrue(tab.adapter.getPlaying());
        assertTrue(tab.adapter.getPianoView().autoPlaying);

        // Delete asks first; confirmed, it removes the row from the database and the list reloads.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnRecorderDelete).performClick();
        // getLatestDialog returns the most recently shown dialog; the cast throws if the delete
        // click showed none or showed another type.
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // The dialog's layout: title, confirm button, cancel button.
        LinearLayout layout = (LinearLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) layout.getChildAt(1)).performClick();
        // Room re-emits the table after the delete; this waits until the list shrinks to one row.
        waitForRows(list, 1);
        // getAll's result is cast through List<?> to reach List<AutoPlayModel>, which assumes only
        // the element type.
        List<AutoPlayModel> left = (List<AutoPlayModel>) (List<?>) repository.getAll();
        assertEquals(1, left.size());
        // The first inserted recording was the one deleted, so the second is the one left.
        assertEquals("Evening song", left.get(0).getName());
        assertEquals(1, list.getAdapter().getItemCount());

        // Ends the activity's lifecycle before the next test's @Before drops the database.
        controller.pause().stop().destroy();
    }
}

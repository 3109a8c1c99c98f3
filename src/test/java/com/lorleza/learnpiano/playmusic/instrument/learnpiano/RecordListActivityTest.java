package com.lorleza.learnpiano.playmusic.instrument.learnpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.database.AppDatabase;
import com.lorleza.learnpiano.playmusic.instrument.database.Repository;
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel;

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

    /** A tapped learn song goes back to the piano (request 102) as result 123 with its place. */
    @Test
    public void tappingALearnSongReturnsItsPlaceToThePiano() {
        RecordListActivity activity = Robolectric.buildActivity(RecordListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordListActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        list.getChildAt(2).performClick();

        assertEquals(123, shadowOf(activity).getResultCode());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("LEARN_PIANO", -1));
        assertTrue(activity.isFinishing());
    }

    /** On the lessons tab a tapped key record goes back to the piano as result 1234 with its id. */
    @Test
    public void tappingAKeyRecordReturnsItsIdToThePiano() throws Exception {
        java.lang.reflect.Field db = AppDatabase.class.getDeclaredField("appDatabase");
        db.setAccessible(true);
        db.set(null, null);
        Repository repository = new Repository(RuntimeEnvironment.getApplication());
        repository.insert(new AutoPlayModel(null, "My song", "[]", 1000L, false, 0L));
        RecordListActivity activity = Robolectric.buildActivity(RecordListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordListActivity.class)).setup().get();
        activity.findViewById(R.id.btn_lesson).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rcvManagerFile);
        // The list loads from the database off the main thread, then posts back.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        list.getChildAt(0).performClick();

        assertEquals(1234, shadowOf(activity).getResultCode());
        assertEquals((int) repository.getAll().get(0).getId(), shadowOf(activity).getResultIntent().getIntExtra("YOUR_TRACK", -1));
        assertTrue(activity.isFinishing());
    }
}

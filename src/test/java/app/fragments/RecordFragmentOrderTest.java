/*
 * Checks that the record list screen opens on the learn songs and that the recordings tab shows a
 * stored recording as soon as it is chosen. Before each test, the shared database instance is
 * swapped by reflection for one whose queries run on the calling thread. After each test it is
 * dropped, so the next test builds its own.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.database.AppDatabase;
import com.lorleza.learnpiano.playmusic.instrument.database.FreshDatabase;
import com.lorleza.learnpiano.playmusic.instrument.database.Repository;
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel;
import com.lorleza.learnpiano.playmusic.instrument.learnpiano.RecordListActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.binding.ListPanelBinding;
import app.ui3.LearnViewHolder;

@RunWith(RobolectricTestRunner.class)
public class RecordFragmentOrderTest {

    /**
     * Queries run at once on the calling thread, so the stored list is always ready before the
     * screen that asked for it goes on: the order that made the tab crash now and then.
     */
    @Before
    public void immediateDatabase() throws ReflectiveOperationException {
        // The instance is held in a private static field, so reflection is the only way to put
        // this one in place before the activity asks for it.
        Field instance = AppDatabase.class.getDeclaredField("appDatabase");
        instance.setAccessible(true);
        // The target is null because the field is static. Using Runnable::run as the query
        // executor runs each query on the thread that asks for it. allowMainThreadQueries keeps
        // Room from throwing when that thread is the main one.
        instance.set(null, Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "list_auto")
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build());
    }

    @After
    public void dropDatabase() throws ReflectiveOperationException {
        // The replaced instance would otherwise outlive this test in the JVM and carry its rows
        // into the next test.
        FreshDatabase.drop();
    }

    @Test
    public void keyRecordingsTabShowsItsRecordingsUnderItsTitle() {
        Application app = RuntimeEnvironment.getApplication();
        // The recording is stored before the activity is built, so the tab's first load already
        // finds it.
        new Repository(app).insert(new AutoPlayModel(null, "My song", "[]", 1000L, false, 0L));
        RecordListActivity activity = Robolectric.buildActivity(RecordListActivity.class,
                new Intent(app, RecordListActivity.class)).setup().get();
        // This drains the main-thread work posted while the activity started, before any list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The screen opens on the learn songs, named as the piano names them.
        RecyclerView songs = activity.findViewById(R.id.rcv);
        // A RecyclerView creates no rows until it is measured and laid out. A 1000 by 2000 area
        // leaves room for the first row, so position 0 has a holder.
        songs.measure(0, 0);
        songs.layout(0, 0, 1000, 2000);
        assertEquals("Happy birthday", ((LearnViewHolder) songs.findViewHolderForAdapterPosition(0)).getNameView().getText().toString());
        assertEquals("Lessons", ((TextView) activity.findViewById(R.id.txt_key_record)).getText().toString());

        activity.findViewById(R.id.btn_lesson).performClick();
        // There is only a single idle after the click and no polling loop, unlike the delete test.
        // A count of 1 below therefore shows that the list was filled in the same pass as the tab
        // switch.
        shadowOf(Looper.getMainLooper()).idle();

        RecordFragment fragment = (RecordFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_tab);
        RecyclerView list = ((ListPanelBinding) fragment.getBinding().getValue()).recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        // After the switch, the txt_learn_piano label reads "Key record", while before it the
        // txt_key_record label read "Lessons". Together the checks show which title sits where on
        // each tab.
        assertEquals("Key record", ((TextView) activity.findViewById(R.id.txt_learn_piano)).getText().toString());
    }
}

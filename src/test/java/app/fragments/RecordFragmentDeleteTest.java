package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.database.FreshDatabase;
import com.lorleza.learnpiano.playmusic.instrument.database.Repository;
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel;
import com.lorleza.learnpiano.playmusic.instrument.learnpiano.RecordListActivity;

import app.dialog.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RecordFragmentDeleteTest {

    /** The database instance outlives a test in this JVM; each test starts from a new one. */
    @org.junit.Before
    public void newDatabase() throws ReflectiveOperationException {
        FreshDatabase.drop();
    }

    /** A stored recording shows on the lessons tab; "more" asks, and confirming deletes it. */
    @Test
    public void storedRecordingShowsAndConfirmedDeleteRemovesIt() throws InterruptedException {
        Repository repository = new Repository(RuntimeEnvironment.getApplication());
        repository.insert(new AutoPlayModel(null, "My song", "[]", 1000L, false, 0L));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordListActivity.class);
        RecordListActivity activity = Robolectric.buildActivity(RecordListActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_lesson).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecordFragment fragment = (RecordFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_tab);
        RecyclerView list = ((app.ui.binding.ListPanelBinding) fragment.getBinding().getValue()).recyclerView;
        // The list loads from the database off the main thread, then posts back.
        for (int i = 0; i < 1000 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("My song", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.btn_more).performClick();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // The dialog's layout: title, confirm button, cancel button.
        LinearLayout layout = (LinearLayout) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((Button) layout.getChildAt(1)).performClick();
        // The delete runs on the IO dispatcher, then the list reloads on the main thread.
        for (int i = 0; i < 1000 && list.getAdapter().getItemCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(0, repository.getAll().size());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}

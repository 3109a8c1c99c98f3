/*
 * Checks the rename dialog of the recordings list. A non-blank name is saved to the database and
 * shown in the row. A blank name is refused with a toast and leaves the stored name unchanged.
 * Before each test the database is dropped and one recording, "Morning song", is inserted through
 * a Repository, so each test starts with exactly that row. openRename launches the file manager,
 * waits for its first tab to list the row, lays the list out and clicks the row's edit button.
 * rename then fills the latest dialog and presses OK.
 */
package app.recordings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.database.FreshDatabase;
import com.lorleza.learnpiano.playmusic.instrument.database.Repository;
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel;
import com.lorleza.learnpiano.playmusic.instrument.managerfiles.ManagerFilesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordListRenameTest {

    private Repository repository;

    @Before
    public void oneRecording() throws ReflectiveOperationException {
        // Dropping first keeps rows from an earlier test out, since later checks read get(0) and
        // expect "Morning song".
        FreshDatabase.drop();
        repository = new Repository(RuntimeEnvironment.getApplication());
        repository.insert(new AutoPlayModel(null, "Morning song", "[]", 1000L, false, 0L));
    }

    /** Opens the file manager on its first tab and the rename dialog of its only key recording. */
    private static RecyclerView openRename() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ManagerFilesActivity activity = Robolectric.buildActivity(ManagerFilesActivity.class,
                new Intent(app, ManagerFilesActivity.class)).setup().get();
        RecyclerView list = null;
        // The loop polls until the tab's view exists and its adapter has at least one row, or for
        // at most 1000 rounds of a looper idle plus a 10 ms sleep (about 10 s). If it gives up
        // while list is still null, the measure call below throws.
        for (int i = 0; i < 1000 && (list == null || list.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The first fragment held by the manager is taken as the tab; the cast throws if
            // another fragment comes first.
            RecordListFragment tab = (RecordListFragment) activity.getSupportFragmentManager().getFragments().get(0);
            if (tab.getView() != null) list = tab.binding.rvItems;
            Thread.sleep(10);
        }
        // RecyclerView creates its row views only during layout, so the list is measured and laid
        // out to 1000 by 2000 px by hand; without this getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.btnRecorderEdit).performClick();
        return list;
    }

    private static Dialog rename(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.editTextRename);
        // The field must start with the stored name, which confirms the dialog belongs to the
        // inserted recording.
        assertEquals("Morning song", text.getText().toString());
        text.setText(name);
        dialog.findViewById(R.id.btnOk).performClick();
        return dialog;
    }

    @Test
    public void renamedRecordingIsStoredAndShown() throws InterruptedException {
        RecyclerView list = openRename();
        // A closed dialog after OK shows the valid name was accepted; the next lines check both
        // the database and the row text.
        assertTrue(!rename("Night song").isShowing());
        assertEquals("Night song", repository.getAll().get(0).getName());
        assertEquals("Night song", ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
    }

    @Test
    public void blankNameIsRefused() throws InterruptedException {
        openRename();
        // A blank name keeps the dialog showing, and the stored name below stays as inserted.
        assertTrue(rename("").isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.name_can_not_blank), ShadowToast.getTextOfLatestToast());
        assertEquals("Morning song", repository.getAll().get(0).getName());
    }
}

/*
 * Builds the recordings screen over one stored recording and checks a row's layout by geometry.
 * The time view must sit below the name, and the edit and delete buttons must have non-empty
 * visible rectangles that don't overlap. A touch on delete, sent through PreviewControlsTest.touch
 * rather than performClick, must show a ConfirmDialog. Its waitForRows skips the measure and
 * layout that ManagerFilesActivityTest's version does, so the row read here is the one the
 * activity laid out itself.
 */
package com.lorleza.learnpiano.playmusic.instrument.managerfiles;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.database.FreshDatabase;
import com.lorleza.learnpiano.playmusic.instrument.database.Repository;
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel;
import com.lorleza.learnpiano.playmusic.instrument.preview.PreviewControlsTest;

import app.dialog.ConfirmDialog;
import app.recordings.RecordListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ManagerFilesRowTest {

    @Before
    public void newDatabase() throws ReflectiveOperationException {
        FreshDatabase.drop();
    }

    /** Room answers from its own threads; lets them post back until the list has n rows. */
    private static void waitForRows(RecyclerView list, int n) throws InterruptedException {
        // Same polling as elsewhere: up to 1000 rounds of idle and 10 ms sleep, about 10 s, ending
        // once the adapter holds n items, with no failure if it never does.
        for (int i = 0; i < 1000 && (list.getAdapter() == null || list.getAdapter().getItemCount() != n); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getGlobalVisibleRect fills the rectangle with the view's visible area in window coordinates.
     * A hidden or zero-size view leaves it empty, which the later assert rejects.
     */
    private static Rect bounds(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    /**
     * A stored recording's row shows its name above its time; its rename and delete buttons each
     * have a place of their own, and a finger on delete asks to confirm.
     */
    @Test
    public void aRowShowsNameAndTimeApartAndItsButtonsTakeATouch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Repository repository = new Repository(app);
        // Only the name matters for this row; the empty note list "[]" is enough for a row to be
        // stored and listed.
        repository.insert(new AutoPlayModel(null, "Morning song", "[]", 95000L, false, 0L));
        ManagerFilesActivity activity = Robolectric.buildActivity(ManagerFilesActivity.class,
                new Intent(app, ManagerFilesActivity.class)).setup().get();
        RecordListFragment tab = (RecordListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = tab.binding.rvItems;
        waitForRows(list, 1);

        // With a single recording, the list's first attached child is that recording's row.
        View row = list.getChildAt(0);
        View name = row.findViewById(R.id.txtName);
        View time = row.findViewById(R.id.txtTime);
        // The time's top at or below the name's bottom means the two can't overlap vertically,
        // whatever the gap between them.
        assertTrue(time.getTop() >= name.getBottom());
        Rect edit = bounds(row.findViewById(R.id.btnRecorderEdit));
        Rect delete = bounds(row.findViewById(R.id.btnRecorderDelete));
        // One assert covers three failures: the edit button with no visible area, the delete
        // button with none, or the two rectangles overlapping.
        assertFalse(edit.isEmpty() || delete.isEmpty() || Rect.intersects(edit, delete));
        // Delete is reached through PreviewControlsTest.touch rather than performClick, and the
        // dialog check below is what shows the touch landed.
        PreviewControlsTest.touch(row.findViewById(R.id.btnRecorderDelete));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
    }
}

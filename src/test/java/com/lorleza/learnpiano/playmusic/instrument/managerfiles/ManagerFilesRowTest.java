package com.lorleza.learnpiano.playmusic.instrument.managerfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.database.FreshDatabase;
import com.lorleza.learnpiano.playmusic.instrument.database.Repository;
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel;
import com.lorleza.learnpiano.playmusic.instrument.preview.PreviewControlsTest;

import fragments.FirstTabFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManagerFilesRowTest {

    @Before
    public void newDatabase() throws ReflectiveOperationException {
        FreshDatabase.drop();
    }

    /** Room answers from its own threads; lets them post back until the list has n rows. */
    private static void waitForRows(RecyclerView list, int n) throws InterruptedException {
        for (int i = 0; i < 1000 && (list.getAdapter() == null || list.getAdapter().getItemCount() != n); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A stored recording's row shows its name above its time, and a finger on its delete button deletes it. */
    @Test
    public void aRowShowsNameAndTimeApartAndItsDeleteButtonTakesATouch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Repository repository = new Repository(app);
        repository.insert(new AutoPlayModel(null, "Morning song", "[]", 95000L, false, 0L));
        ManagerFilesActivity activity = Robolectric.buildActivity(ManagerFilesActivity.class,
                new Intent(app, ManagerFilesActivity.class)).setup().get();
        FirstTabFragment tab = (FirstTabFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = tab.binding.rcvManagerFile;
        waitForRows(list, 1);

        View row = list.getChildAt(0);
        View name = row.findViewById(R.id.txtName);
        View time = row.findViewById(R.id.txtTime);
        assertTrue(time.getTop() >= name.getBottom());
        View delete = row.findViewById(R.id.btnMore);
        assertTrue(delete.getWidth() > 0 && delete.getHeight() > 0);
        PreviewControlsTest.touch(delete);
        waitForRows(list, 0);
        assertEquals(0, repository.getAll().size());
    }
}

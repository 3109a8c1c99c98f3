/*
 * Checks that searching the lesson list for "fur" narrows it to Fur Elise and that clearing the
 * search restores the full list. The list is the activity's first fragment. The test waits until
 * it holds lessons and records their count. It then opens search and types, and advances the
 * looper clock by a second after each change, so delayed filtering has run before the list is
 * read.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.PianoLessonListActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.lesson.LessonListFragment;

@RunWith(RobolectricTestRunner.class)
public class SearchCollapseTest {

    @Test
    public void closingTheSearchListsEveryLessonAgain() throws InterruptedException {
        PianoLessonListActivity activity = Robolectric.setupActivity(PianoLessonListActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        LessonListFragment list = (LessonListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Polls up to 1000 rounds of a looper idle plus a 10 ms sleep, stopping once the filtered
        // list is non-empty.
        for (int i = 0; i < 1000 && list.getFilteredLessons().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        int all = list.getFilteredLessons().size();

        activity.findViewById(R.id.btnIconSearch).performClick();
        ((EditText) activity.findViewById(R.id.editTextSearch)).setText("fur");
        // idleFor advances the looper clock by one second, running work posted with a delay up to
        // that long; a plain idle runs only work already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, list.getFilteredLessons().size());
        assertEquals("Fur Elise", list.getFilteredLessons().get(0).getName());

        activity.findViewById(R.id.btnClearSearch).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((EditText) activity.findViewById(R.id.editTextSearch)).getText().toString().isEmpty());
        // The count is compared with the one taken before searching, so the test does not depend
        // on how many lessons exist.
        assertEquals(all, list.getFilteredLessons().size());
    }
}

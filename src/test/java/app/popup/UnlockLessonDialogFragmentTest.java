/*
 * Checks the unlock dialog of a lesson locked behind three completions. Its title reads 0 of 3,
 * and Go Premium closes it without unlocking the lesson. The lesson is handed in through setLesson
 * before show, so it is in place when the view is built and the title is read. After the click,
 * transactions and the looper are flushed. A new LessonProgressTracker over the same Application
 * then reads the stored lock state.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorleza.learnpiano.playmusic.instrument.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import piano.lessondata.Lesson;
import piano.lessondata.LessonAccessType;
import progress.LessonProgressTracker;

@RunWith(RobolectricTestRunner.class)
public class UnlockLessonDialogFragmentTest {

    @Test
    public void aLockedLessonShowsWhatIsLeftAndStaysLockedWhenClosed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The 3 given to LOCK is the number the title shows after the slash; the constructor
        // arguments after the file list are null.
        Lesson lesson = new Lesson(7, "Canon", new LessonAccessType.LOCK(3), "canon.png",
                Collections.singletonList("canon.mid"), null, null, null, null, null, null, null);
        UnlockLessonDialogFragment dialog = new UnlockLessonDialogFragment();
        // The lesson must be set before show, because the title is asserted right after the first
        // looper idle.
        dialog.setLesson(lesson);
        dialog.show(activity.getSupportFragmentManager(), UnlockLessonDialogFragment.Companion.getTAG());
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.requireView();
        // No lesson completed yet: the title says how many of the three are done.
        assertEquals("Complete 0/3 songs to unlock", ((TextView) root.findViewById(R.id.tvTitle)).getText().toString());

        // Go Premium with no host screen opens no purchase; the dialog closes and the lesson stays
        // locked.
        root.findViewById(R.id.btnGoPremium).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        // A fresh tracker over the application reads the app's stored progress, not a state held
        // by the closed dialog.
        assertFalse(new LessonProgressTracker(activity.getApplication()).isUnlocked(lesson));
    }
}

/*
 * Checks under Robolectric that the exit dialog's cancel control only dismisses it, and that its
 * tap-to-exit view finishes the activity beneath it. A helper shows a new dialog on a bare
 * FragmentActivity, flushes the fragment transaction and the main looper, and asserts the dialog
 * is showing. The test runs one dialog through a touch on cancel and a second through a click on
 * the exit view. It idles the looper after each action, so dismissals and finish calls have run
 * before the asserts.
 */
package app.popup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.preview.PreviewControlsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogFragmentTest {

    /**
     * show only queues the fragment commit, so the pending transactions are executed and the
     * looper idled first; before that, requireDialog would find no dialog to return.
     */
    private ExitDialogFragment show(FragmentActivity activity) {
        ExitDialogFragment dialog = new ExitDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "exit");
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.requireDialog().isShowing());
        return dialog;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
    public void cancelStaysInTheAppAndTheOtherChoiceLeavesTheScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        ExitDialogFragment cancelled = show(activity);
        // The "tap to exit" line is hidden; cancel only closes the dialog.
        assertTrue(cancelled.requireView().findViewById(R.id.txt_tap_to_exit).getVisibility() == View.GONE);
        // A finger's tap on Cancel reaches Cancel, not a view laid over it.
        PreviewControlsTest.touch(cancelled.requireView().findViewById(R.id.tv_cancel));
        // The dismissal is committed through the fragment manager, so the transaction is flushed
        // before isAdded is read.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cancelled.isAdded());
        assertFalse(activity.isFinishing());

        // The third choice closes the dialog and finishes the screen under it.
        ExitDialogFragment leaving = show(activity);
        // The same activity is reused, and the cancel path above left isFinishing false, so a true
        // value afterwards can only come from this click.
        leaving.requireView().findViewById(R.id.txt_tap_to_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

package app.popup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorleza.learnpiano.playmusic.instrument.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogFragmentTest {

    private ExitDialogFragment show(FragmentActivity activity) {
        ExitDialogFragment dialog = new ExitDialogFragment();
        dialog.show(activity.getSupportFragmentManager(), "exit");
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.requireDialog().isShowing());
        return dialog;
    }

    @Test
    public void cancelStaysInTheAppAndTheOtherChoiceLeavesTheScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        ExitDialogFragment cancelled = show(activity);
        // The "tap to exit" line is hidden; cancel only closes the dialog.
        assertTrue(cancelled.requireView().findViewById(R.id.txt_tap_to_exit).getVisibility() == View.GONE);
        cancelled.requireView().findViewById(R.id.tv_cancel).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cancelled.isAdded());
        assertFalse(activity.isFinishing());

        // The third choice closes the dialog and finishes the screen under it.
        ExitDialogFragment leaving = show(activity);
        leaving.requireView().findViewById(R.id.txt_tap_to_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

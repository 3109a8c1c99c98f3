/*
 * Checks the quit-lesson dialog in three ways. Its background image shows in place of the ad
 * layout. Continue and exit are reported to its callback while the dialog stays open. Close
 * reports cancel and dismisses the dialog. One dialog is shown on a bare FragmentActivity, and
 * each callback method appends its own word to a list. The asserts compare whole lists, so they
 * check which methods ran and in what order, and the absence of "confirm" shows onConfirm never
 * fires.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorleza.learnpiano.playmusic.instrument.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuitLessonDialogTest {

    @Test
    public void continueAndExitReachTheCallbackAndStayWhileCloseLeaves() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        QuitLessonDialog dialog = new QuitLessonDialog();
        // Each of the four ActionCallback methods records a distinct word, so a button wired to
        // the wrong method changes the list instead of just a count.
        dialog.setCallback(new ActionCallback() {
            @Override public void onConfirm() { calls.add("confirm"); }
            @Override public void onActionContinue() { calls.add("continue"); }
            @Override public void onActionExit() { calls.add("exit"); }
            @Override public void onActionCancel() { calls.add("cancel"); }
        });
        dialog.show(activity.getSupportFragmentManager(), QuitLessonDialog.TAG);
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.requireView();
        assertTrue(dialog.requireDialog().isShowing());
        // No native ad is ready (the ad stand-ins fill nothing), so the picture shows in its place.
        assertEquals(View.GONE, root.findViewById(R.id.adLayout).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ivBackground).getVisibility());

        // Continue and Exit hand the choice to the callback; the dialog stays up for it.
        root.findViewById(R.id.btnContinue).performClick();
        root.findViewById(R.id.btnExit).performClick();
        // One idle after both clicks is enough, since the list is only read once both clicks and
        // any work they posted have run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("continue", "exit"), calls);
        // Still showing after two clicks proves neither continue nor exit dismisses the dialog on
        // its own.
        assertTrue(dialog.requireDialog().isShowing());

        // Close tells the callback and dismisses the dialog itself.
        root.findViewById(R.id.btnClose).performClick();
        // Close dismisses through the fragment manager, so the transaction is flushed before
        // isAdded is checked.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("continue", "exit", "cancel"), calls);
        assertFalse(dialog.isAdded());
    }
}

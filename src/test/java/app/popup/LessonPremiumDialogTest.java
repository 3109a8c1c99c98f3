/*
 * Checks that the lesson premium dialog's close button dismisses it without calling its listener,
 * and that its premium button calls the listener once, dismisses it and leaves the purchase list
 * empty. A helper creates each dialog, gives it a listener that bumps a shared counter, and shows
 * it under the companion's tag. It then flushes transactions and the main looper before asserting
 * the dialog shows. Both dialogs share the counter, so the expected 1 after the premium tap also
 * proves the close tap added nothing.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.tech.libPurchase.PurchaseSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LessonPremiumDialogTest {

    /**
     * The counter is a one-element int array because a lambda may only capture effectively final
     * locals; the array lets it change the value.
     */
    private LessonPremiumDialog show(FragmentActivity activity, int[] continued) {
        LessonPremiumDialog dialog = new LessonPremiumDialog();
        dialog.setListener(() -> continued[0]++);
        dialog.show(activity.getSupportFragmentManager(), LessonPremiumDialog.Companion.getTAG());
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.requireDialog().isShowing());
        return dialog;
    }

    @Test
    public void closeLeavesWithoutContinuingAndPremiumHandsOnButBuysNothing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] continued = {0};

        LessonPremiumDialog closed = show(activity, continued);
        closed.requireView().findViewById(R.id.btnClose).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        // The close click dismisses through the fragment manager, hence the flush of transactions
        // and looper just before this check.
        assertFalse(closed.isAdded());
        assertEquals(0, continued[0]);

        // The premium button hands on to the caller's purchase path once and closes; nothing is
        // bought, so the lesson stays premium-only.
        LessonPremiumDialog premium = show(activity, continued);
        premium.requireView().findViewById(R.id.btnPremium).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(premium.isAdded());
        assertEquals(1, continued[0]);
        // PurchaseSDK.INSTANCE is a single object for the whole process; its list staying empty
        // shows the premium tap recorded no purchase.
        assertTrue(PurchaseSDK.INSTANCE.getListPurchased().isEmpty());
    }
}

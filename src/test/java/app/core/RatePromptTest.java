package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.lorleza.learnpiano.playmusic.instrument.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.AppPrefs;
import kotlin.Unit;

/**
 * The rate prompt comes on every third open of the app (open 3, 6, 9...), at most twice a process,
 * and never once the user rated; the star dialog it shows takes a star and sends feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    private Activity activity;
    private final int[] rated = new int[1];

    @Before
    public void setUp() {
        RateAppHelper.Companion.setShowCount(0);
        RateAppHelper.Companion.setLastShownTime(0L);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void prompt() {
        RateAppHelper.Companion.showRatePrompt(activity, () -> {
            rated[0]++;
            return Unit.INSTANCE;
        });
    }

    @Test
    public void thirdOpenShowsTheStarDialogAndFeedbackMarksTheAppRated() {
        Application app = RuntimeEnvironment.getApplication();
        // The application's start counted the first open: no prompt yet.
        prompt();
        assertNull(ShadowDialog.getLatestDialog());

        AppPrefs.getInstance(app).countAppOpen();
        AppPrefs.getInstance(app).countAppOpen();
        prompt();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialog);
        assertTrue(dialog.isShowing());

        // Three stars: the guide text changes and the feedback button appears.
        dialog.findViewById(R.id.ic_star_3).performClick();
        assertEquals(activity.getString(R.string.text_rate_3),
                ((TextView) dialog.findViewById(R.id.tv_guide)).getText().toString());
        View feedback = dialog.findViewById(R.id.tv_feedback);
        assertEquals(View.VISIBLE, feedback.getVisibility());

        feedback.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, rated[0]);
        assertTrue(AppPrefs.getInstance(app).preferences.getBoolean("PREF_RATE_APP", false));

        // Rated: the next qualifying open shows nothing.
        RateAppHelper.Companion.setShowCount(0);
        RateAppHelper.Companion.setLastShownTime(0L);
        AppPrefs.getInstance(app).countAppOpen();
        AppPrefs.getInstance(app).countAppOpen();
        AppPrefs.getInstance(app).countAppOpen();
        prompt();
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }
}

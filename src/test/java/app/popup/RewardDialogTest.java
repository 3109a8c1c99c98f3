/*
 * Checks the reward dialog of a rewarded-ad lesson when no ad is filled. Tapping its watch-ad
 * button then calls neither listener method and leaves the loading overlay hidden. The dialog is a
 * plain Dialog built from an activity, a listener and a lesson rather than a fragment, so it is
 * shown directly and only the main looper needs idling. Its views are reached through
 * getPrimaryBinding.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorleza.learnpiano.playmusic.instrument.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import piano.lessondata.Lesson;
import piano.lessondata.LessonAccessType;

@RunWith(RobolectricTestRunner.class)
public class RewardDialogTest {

    @Test
    public void watchingAnAdThatIsNotFilledLeavesTheLessonLocked() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // setTheme has to come before setup, because setup runs onCreate; the dialog later
        // inflates its views against this themed activity.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        List<String> calls = new ArrayList<>();
        UnlockLessonListener listener = new UnlockLessonListener() {
            @Override public void onRewardEarned() { calls.add("reward"); }
            @Override public void onUnlockAll() { calls.add("unlock all"); }
        };
        // The lesson is marked REWARDED_AD; every constructor argument after the single file list
        // is null.
        Lesson lesson = new Lesson(3, "Minuet", LessonAccessType.REWARDED_AD.INSTANCE, "minuet.png",
                Collections.singletonList("minuet.mid"), null, null, null, null, null, null, null);
        RewardDialog dialog = new RewardDialog(activity, listener, lesson);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getPrimaryBinding().btnWatchAd.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The ad stand-in fills nothing: no reward is earned, the loading overlay goes away and
        // the popup is closed by the ad callback.
        assertTrue(calls.isEmpty());
        // GONE after the idle means the overlay was hidden again once the ad request ended.
        assertEquals(View.GONE, dialog.getPrimaryBinding().layoutLoadingRewardedAd.getVisibility());
    }
}

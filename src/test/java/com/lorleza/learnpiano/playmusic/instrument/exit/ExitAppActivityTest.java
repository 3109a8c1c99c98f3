package com.lorleza.learnpiano.playmusic.instrument.exit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.lorleza.learnpiano.playmusic.instrument.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExitAppActivityTest {

    /**
     * The exit screen shows its picture view and stays until its two-second timer (which would end the
     * process); a screen destroyed before then drops the pending exit, so the process lives on.
     */
    @Test
    public void exitScreenShowsItsPictureAndADestroyedScreenDropsThePendingExit() {
        ActivityController<ExitAppActivity> controller =
                Robolectric.buildActivity(ExitAppActivity.class).setup();
        ExitAppActivity activity = controller.get();

        ImageView image = activity.findViewById(R.id.image);
        assertTrue(image.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(activity.isFinishing());

        controller.pause().stop().destroy();
        // Past the two seconds: had the exit still been pending, the process would have ended here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(activity.isFinishing());
    }
}

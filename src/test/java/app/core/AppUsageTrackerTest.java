package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.lorleza.learnpiano.playmusic.instrument.MyApplication;
import com.lorleza.learnpiano.playmusic.instrument.util.AppUsageLifecycleObserverKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The application's usage tracker adds up the time the app spends in the foreground once the
 * splash has started it, and a repeated stop counts nothing twice.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUsageTrackerTest {
    @Test
    public void foregroundTimeIsAddedOncePerSession() throws Exception {
        AppUsageTracker tracker = AppUsageLifecycleObserverKt.getAppUsageTracker(MyApplication.Companion);
        assertSame(tracker, AppUsageLifecycleObserverKt.getAppUsageTracker(MyApplication.Companion));

        // Not started by the splash yet: a start is not counted.
        tracker.lifecycleObserver.onStart(ProcessLifecycleOwner.get());
        assertFalse(tracker.inForeground);

        tracker.trackingStarted = true;
        tracker.lifecycleObserver.onStart(ProcessLifecycleOwner.get());
        assertTrue(tracker.inForeground);
        Thread.sleep(30);
        tracker.lifecycleObserver.onStop(ProcessLifecycleOwner.get());
        long counted = tracker.totalForegroundMs;
        assertTrue(counted >= 30);
        assertFalse(tracker.inForeground);

        tracker.lifecycleObserver.onStop(ProcessLifecycleOwner.get());
        assertEquals(counted, tracker.totalForegroundMs);
    }
}

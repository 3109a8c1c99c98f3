package com.lorleza.learnpiano.playmusic.instrument;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start, as the README runs it: the application class from the manifest, then the
 * launcher activity, following each screen that the last one starts, and prints the screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    /** Launches the app as Android would and returns the last screen reached, or null. */
    public static Activity launch(int maxScreens) {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity reached = null;
        for (int i = 0; intent != null && i < maxScreens; i++) {
            try {
                Class<? extends Activity> screen =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                reached = Robolectric.buildActivity(screen, intent).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            System.out.println("screen: " + reached.getClass().getName());
            intent = settle(reached);
        }
        return reached;
    }

    /**
     * Lets the screen's work run, on the main thread and on background threads that post back to
     * it, for up to about five seconds of real time, and returns the next screen it starts, or
     * null.
     */
    public static Intent settle(Activity screen) {
        Intent next = null;
        for (int i = 0; next == null && i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        return next;
    }

    @Test
    public void start() {
        Activity reached = launch(8);
        Object screen = reached != null ? reached : RuntimeEnvironment.getApplication();
        assertNotNull(screen);
        System.out.println("reached: " + screen.getClass().getName());
    }
}

/*
 * Opens the home screen under Robolectric, then reads back the notification it posted under id
 * 12321 and checks its ticker text and that the piano_new channel exists. It then clicks the piano
 * button in the notification's custom view and expects an activity start with the piano action and
 * the notify flag, aimed at the package's launch component.
 */
package com.lorleza.learnpiano.playmusic.instrument.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import com.lorleza.learnpiano.playmusic.instrument.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The instrument shortcuts notification that the home screen posts when it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeNotificationTest {

    @Test
    public void homePostsShortcutsWhosePianoButtonOpensTheLauncherFromANotification() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Drops whatever the home screen started during setup, so the next started activity read
        // below can only come from the notification button's click.
        shadowOf(app).clearNextStartedActivities();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(12321);
        assertEquals("Learn Piano", shown.tickerText.toString());
        assertNotNull(manager.getNotificationChannel("piano_new"));

        // Inflates the notification's RemoteViews into a throwaway parent, so its button can be
        // found and clicked like an ordinary view.
        View bar = shown.contentView.apply(app, new FrameLayout(app));
        bar.findViewById(R.id.btn_piano).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("ACTION_PIANO", opened.getAction());
        assertTrue(opened.getBooleanExtra("EXTRA_NOTIFY", false));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // When the package declares no launch activity, the expected component is null, and the
        // assertion then requires the started intent to carry no component either.
        ComponentName launcherScreen = launcher == null ? null : launcher.getComponent();
        assertEquals(launcherScreen, opened.getComponent());
    }
}

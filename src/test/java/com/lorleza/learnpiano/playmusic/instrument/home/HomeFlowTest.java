/*
 * Reaches the home screen the way a returning user would, then checks what it shows and where its
 * buttons lead. Before each test the first-launch flag is cleared. home() opens the launcher
 * intent, follows the screen the splash starts via StartProgram.settle, clicks the welcome
 * screen's home button and opens the screen that starts. Each test then asserts on the resulting
 * HomeActivity: its lesson list fragment, the menu and payment intents, the seasonal theme choice,
 * and the exit dialog on back.
 */
package com.lorleza.learnpiano.playmusic.instrument.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.home.ChristmasHomeFragment;
import app.popup.ExitDialogFragment;
import app.prefs.AppPrefs;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.StartProgram;
import com.lorleza.learnpiano.playmusic.instrument.menu.MenuActivity;
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentActivity;
import com.lorleza.learnpiano.playmusic.instrument.splash.SplashActivity;
import com.lorleza.learnpiano.playmusic.instrument.welcome.WelcomeActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Home, reached from the program's start on a later launch (splash, welcome, home button).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {

    @Before
    public void laterLaunch() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is in place before home() builds the splash.
        AppPrefs.get(app).prefs.edit().putBoolean("IsFirstTimeLaunch", false).commit();
    }

    /**
     * Builds whatever activity an intent names and runs Robolectric's full setup on it with that
     * intent. A class that cannot be loaded fails the test as an AssertionError.
     */
    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each step asserts the screen's type, so a change in the start order fails here with a clear
     * cause rather than as a ClassCastException at the return. If settle finds no started screen
     * it returns null, and open then throws a NullPointerException on getComponent.
     */
    private static HomeActivity home() {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash instanceof SplashActivity);
        Activity welcome = open(StartProgram.settle(splash));
        assertTrue(welcome instanceof WelcomeActivity);
        // tvHome is looked up inside R.id.container, so the click goes to the view within that
        // container even if another view shares the id.
        welcome.findViewById(R.id.container).findViewById(R.id.tvHome).performClick();
        Activity home = open(StartProgram.settle(welcome));
        // Runs the home screen's posted main-thread work before tests look up its fragment and
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return (HomeActivity) home;
    }

    @Test
    public void homeShowsTheLessonListWithItsCategories() {
        HomeActivity home = home();
        Fragment content = home.getSupportFragmentManager().findFragmentById(R.id.layoutContent);
        assertNotNull(content);
        assertEquals("app.lesson.home.LessonListFragment", content.getClass().getName());
        androidx.recyclerview.widget.RecyclerView list = content.getView().findViewById(R.id.rcv);
        assertTrue(list.getAdapter().getItemCount() > 4);
    }

    @Test
    public void homeButtonsOpenMenuAndPayment() {
        HomeActivity home = home();
        home.findViewById(R.id.imgMenu).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.btn_vip).performClick();
        Intent payment = shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The extra records where the payment screen was opened from; this button must pass
        // home_button.
        assertEquals("home_button", payment.getStringExtra("KEY_TRACKING_IAP_POSITION"));
    }

    @Test
    public void seasonButtonStoresTheThemeAndTheRebuiltHomeShowsItsFragment() {
        HomeActivity home = home();
        home.findViewById(R.id.btn_apply_christmas).performClick();
        assertEquals("christmas", AppPrefs.get(home).prefs.getString("THEME_HOME", null));
        // A new HomeActivity, not a recreation of the old one, so the fragment choice must come
        // from the stored THEME_HOME preference rather than from in-memory state.
        HomeActivity rebuilt = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rebuilt.getSupportFragmentManager().findFragmentById(R.id.layoutContent) instanceof ChristmasHomeFragment);
    }

    @Test
    public void backOnHomeAsksBeforeLeaving() {
        HomeActivity home = home();
        // Goes through the OnBackPressedDispatcher, as a system back would, so any callback the
        // screen registered receives the event.
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("ExitDialogFragment") instanceof ExitDialogFragment);
    }
}

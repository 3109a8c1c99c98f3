/*
 * Drives the launch path in Robolectric. The package's launcher intent is checked to name
 * SplashActivity, and each screen is built from the intent the previous one started. Clicks on its
 * views then move to the next screen. StartProgram.settle is used to get the intent an activity
 * went on to start, nameOf checks that intent's class name, and open builds the screen it names.
 * The first-launch tests rely on the fresh preferences each Robolectric test starts with, while
 * the later-launch tests first store IsFirstTimeLaunch as false.
 */
package com.lorleza.learnpiano.playmusic.instrument.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.prefs.AppPrefs;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.StartProgram;
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity;
import com.lorleza.learnpiano.playmusic.instrument.intro.IntroActivity;
import com.lorleza.learnpiano.playmusic.instrument.language.LanguageActivity;
import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.PianoLessonListActivity;
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentActivity;
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity;
import com.lorleza.learnpiano.playmusic.instrument.welcome.WelcomeActivity;
import java.util.Collections;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import piano.lessondata.Lesson;
import piano.lessondata.LessonAccessType;
import progress.LessonProgressTracker;

/**
 * The program's start, each job from the launcher activity: first launch, language, intro,
 * welcome, and a later launch.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Loads the activity class named in the intent's component by reflection and runs it through
     * Robolectric's full setup, from create through resume and visible, so the returned screen is
     * laid out and clickable. An unknown class name fails the test as an AssertionError, so no
     * test has to declare the checked exception.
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
     * Starts from the intent the launcher would use and first asserts that it names
     * SplashActivity, so a change of launcher activity fails here rather than later in the flow.
     */
    private static Activity splash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return open(launch);
    }

    /**
     * Fails with a readable message when no screen was started, instead of a NullPointerException
     * on getComponent.
     */
    private static String nameOf(Intent intent) {
        assertNotNull("no screen was started", intent);
        return intent.getComponent().getClassName();
    }

    /**
     * Marks the app as already launched before the splash opens. commit writes synchronously, so
     * the splash built next reads false.
     */
    private static void laterLaunch() {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.get(app).prefs.edit().putBoolean("IsFirstTimeLaunch", false).commit();
    }

    @Test
    public void firstLaunchGoesFromSplashToLanguage() {
        Activity splash = splash();
        // On a fresh install the splash must hand over to the language screen and finish itself.
        Intent next = StartProgram.settle(splash);
        assertEquals(LanguageActivity.class.getName(), nameOf(next));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void languagePickIsStoredAppliedAndMovesToIntro() {
        Activity language = open(StartProgram.settle(splash()));
        RecyclerView list = language.findViewById(R.id.rv_language);
        // A measure spec of 0 is unspecified with no size, and the 1080 by 1920 layout gives the
        // list its bounds, so the RecyclerView creates view holders for its visible rows. Idling
        // the main looper then runs any work the list or adapter posted, and only after that does
        // findViewHolderForAdapterPosition return a holder for row 3.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // The fourth row is Spanish.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        language.findViewById(R.id.iv_language_done).performClick();

        // Picking the row and pressing done must store the code under PREF_CURRENT_LANGUAGE,
        // switch the default locale and start the intro. It must also clear IsFirstTimeLaunch, so
        // the next launch is a later one.
        assertEquals("es", AppPrefs.get(language).prefs.getString("PREF_CURRENT_LANGUAGE", null));
        assertEquals("es", Locale.getDefault().getLanguage());
        assertEquals(IntroActivity.class.getName(), nameOf(shadowOf(language).getNextStartedActivity()));
        assertFalse(AppPrefs.get(language).prefs.getBoolean("IsFirstTimeLaunch", true));
    }

    @Test
    public void introPagesAdvanceAndTheLastOpensHome() {
        Activity language = open(StartProgram.settle(splash()));
        // Done is pressed with no row clicked, so whatever language the screen starts with is
        // accepted; only the move to the intro matters here.
        language.findViewById(R.id.iv_language_done).performClick();
        IntroActivity intro = (IntroActivity) open(shadowOf(language).getNextStartedActivity());

        ViewPager pager = intro.findViewById(R.id.intro_view_pager);
        int pages = pager.getAdapter().getCount();
        // At least three pages makes the loop below press next more than once. With three pages it
        // clicks on pages 0 and 1 and ends on page 2, checking before each click that the pager
        // moved by exactly one.
        assertTrue(pages >= 3);
        for (int page = 0; page < pages - 1; page++) {
            assertEquals(page, pager.getCurrentItem());
            intro.findViewById(R.id.intro_tv_next).performClick();
        }
        assertEquals(pages - 1, pager.getCurrentItem());
        // Next on the last page leaves the pager and starts the home screen.
        intro.findViewById(R.id.intro_tv_next).performClick();
        assertEquals(HomeActivity.class.getName(), nameOf(shadowOf(intro).getNextStartedActivity()));
    }

    @Test
    public void laterLaunchSkipsLanguageAndIntroAndWelcomeHomeReachesHome() {
        laterLaunch();
        // With IsFirstTimeLaunch false the splash goes straight to the welcome screen.
        Intent next = StartProgram.settle(splash());
        assertEquals(WelcomeActivity.class.getName(), nameOf(next));

        // The splash counts this session as the first: odd, so the default welcome shows.
        Activity welcome = open(next);
        // The shown welcome is the fragment in the container; the activity layout has same-id views.
        welcome.findViewById(R.id.container).findViewById(R.id.tvHome).performClick();
        // Home is the intent the welcome activity started after the click; open then builds it to
        // prove the home screen can be created from that intent.
        Intent home = StartProgram.settle(welcome);
        assertEquals(HomeActivity.class.getName(), nameOf(home));
        assertNotNull(open(home));
    }

    @Test
    public void defaultWelcomePlayPianoOpensThePiano() {
        laterLaunch();
        Activity welcome = open(StartProgram.settle(splash()));
        welcome.findViewById(R.id.container).findViewById(R.id.tvPlayPiano).performClick();
        Intent piano = StartProgram.settle(welcome);
        assertEquals(PlayPianoActivity.class.getName(), nameOf(piano));
        // The piano is told through this boolean extra that it was opened from the welcome screen;
        // the default of false makes a missing extra fail.
        assertTrue(piano.getBooleanExtra("BUNDLE_PLAY_FROM_WELCOME", false));
    }

    @Test
    public void welcomeAfterAFinishedLevelOffersKeepPlayingUnlockAndHome() {
        laterLaunch();
        // A lesson finished, as the lesson screens mark it, and none opened since: the level-finished welcome.
        new LessonProgressTracker(RuntimeEnvironment.getApplication()).markCompleted(new Lesson(1, "Ode to Joy",
                LessonAccessType.FREE.INSTANCE, "", Collections.emptyList(), null, null, null, null, null, null, null));
        Activity welcome = open(StartProgram.settle(splash()));

        // All three buttons are clicked on the same welcome activity in turn, and the screen each
        // one starts is read right after its click.
        welcome.findViewById(R.id.btnUnlockAll).performClick();
        Intent payment = shadowOf(welcome).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), nameOf(payment));
        assertEquals("welcome_unlock_all", payment.getStringExtra("KEY_TRACKING_IAP_POSITION"));

        welcome.findViewById(R.id.btnKeepPlaying).performClick();
        assertEquals(PianoLessonListActivity.class.getName(), nameOf(StartProgram.settle(welcome)));

        welcome.findViewById(R.id.btnIconHome).performClick();
        assertEquals(HomeActivity.class.getName(), nameOf(StartProgram.settle(welcome)));
    }

    @Test
    public void startCommandReachesTheScreenAfterTheSplash() {
        // launch with 2 must end on the language screen of a fresh install with its list shown,
        // the same place the first test reaches step by step.
        Activity reached = StartProgram.launch(2);
        assertEquals(LanguageActivity.class, reached.getClass());
        View list = reached.findViewById(R.id.rv_language);
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}

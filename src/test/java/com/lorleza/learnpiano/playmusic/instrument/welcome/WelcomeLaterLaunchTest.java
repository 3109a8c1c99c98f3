/*
 * Drives later launches through the splash to the welcome screen and checks which welcome variant
 * appears. Lesson state is set up in two ways before a launch: MMKV flags named
 * has_learn_lesson_N, and completions through LessonProgressTracker. Both persist between launches
 * inside one test method, so each launch sees everything set before it. Variants are told apart by
 * which buttons exist inside the fragment container. The spin-wheel test switches a remote config
 * default on for its own run.
 */
package com.lorleza.learnpiano.playmusic.instrument.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.prefs.AppPrefs;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.StartProgram;
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity;
import com.lorleza.learnpiano.playmusic.instrument.selvafen.SelvaFenActivity;
import com.lorleza.learnpiano.playmusic.instrument.splash.SplashActivity;
import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import piano.lessondata.Lesson;
import piano.lessondata.LessonAccessType;
import progress.LessonProgressTracker;

/** The welcome screen on later launches, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeLaterLaunchTest {

    /** A later launch from the launcher, through the splash to the welcome; returns its shown variant. */
    private static Activity launchToWelcome() {
        Application app = RuntimeEnvironment.getApplication();
        // Stored before every launch, repeated ones included, so the splash always takes the
        // later-launch branch.
        AppPrefs.get(app).prefs.edit().putBoolean("IsFirstTimeLaunch", false).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // Each call builds a new splash, so every call counts as one more launch for whatever the
        // splash tracks.
        Intent next = StartProgram.settle(Robolectric.buildActivity(SplashActivity.class, launch).setup().get());
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
    }

    private static View shown(Activity welcome, int id) {
        // Searches only inside the container, where the shown fragment lives, so same-id views
        // elsewhere in the activity layout are not found; null means the shown variant lacks that
        // view.
        return welcome.findViewById(R.id.container).findViewById(id);
    }

    private static void finish(int id) {
        // Marks a free lesson with the given id completed through the tracker; only the id differs
        // between calls.
        new LessonProgressTracker(RuntimeEnvironment.getApplication()).markCompleted(new Lesson(id, "",
                LessonAccessType.FREE.INSTANCE, "", Collections.emptyList(), null, null, null, null, null, null, null));
    }

    /**
     * Lessons 1 and 2 finished (lesson 3 asks for two): the level-finished welcome; once another
     * lesson is opened unfinished, the new-level welcome for lesson 3; once that is opened, neither.
     */
    @Test
    public void finishedLessonsLeadToTheLevelWelcomes() {
        // Lessons 1 and 2 are both flagged as opened and marked completed, and no other lesson is
        // flagged, which gives the level-finished welcome with its keep-playing button.
        MMKV.defaultMMKV().putBoolean("has_learn_lesson_1", true);
        finish(1);
        MMKV.defaultMMKV().putBoolean("has_learn_lesson_2", true);
        finish(2);
        assertNotNull(shown(launchToWelcome(), R.id.btnKeepPlaying));

        // Flagging lesson 4 alone, with no completion, switches the next launch to the new-level
        // variant.
        MMKV.defaultMMKV().putBoolean("has_learn_lesson_4", true);
        assertNotNull(shown(launchToWelcome(), R.id.btnPlayNow));

        // Lesson 3 is now flagged too, so the third launch shows neither level variant.
        MMKV.defaultMMKV().putBoolean("has_learn_lesson_3", true);
        Activity welcome = launchToWelcome();
        assertNull(shown(welcome, R.id.btnPlayNow));
        assertNull(shown(welcome, R.id.btnKeepPlaying));
    }

    /** With the wheel switched on remotely, Play piano on the second welcome opens the piano and the wheel. */
    @Test
    public void playPianoOnTheSecondWelcomeOpensTheLuckyWheel() {
        // Sets the in-app default for the wheel switch; the finally block puts it back to false
        // even when an assertion fails.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                Collections.singletonMap("is_show_rewards_spin_wheel", (Object) true));
        try {
            // The first launch is discarded; only the second launch's welcome is clicked.
            launchToWelcome();
            Activity welcome = launchToWelcome();
            shown(welcome, R.id.tvPlayPiano).performClick();

            // Runs the starts the click posted before the queue is read.
            shadowOf(Looper.getMainLooper()).idle();
            Set<String> started = new HashSet<>();
            // Drains every intent the welcome activity started; the set makes the check
            // independent of the order in which the piano and the wheel screen start.
            for (Intent next; (next = shadowOf(welcome).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent().getClassName());
            }
            assertTrue(started.contains(PlayPianoActivity.class.getName()));
            assertTrue(started.contains(SelvaFenActivity.class.getName()));
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                    Collections.singletonMap("is_show_rewards_spin_wheel", (Object) false));
        }
    }
}

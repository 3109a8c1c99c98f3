/*
 * Writes a two-note MIDI file, registers it as lesson 41 in the cached lesson catalog and opens
 * LearnPianoTilesActivity with that id. The test waits for the file's notes to reach the tiles
 * view, plays, pauses through the activity lifecycle, resumes and plays to the end. It then checks
 * the complete layout, full progress and the stored completion, and that back followed by the
 * rating dialog's positive button opens the lesson list and finishes the screen. The main looper
 * clock only moves through idleFor, so playback time passes only where the test advances it. The
 * After method clears the cached lessons so lesson 41 does not carry over into other tests.
 */
package com.lorleza.learnpiano.playmusic.instrument.learnpianotiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.example.piano_visualizer.view.PianoVisualizerView;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.PianoLessonListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import piano.lessondata.Lesson;
import piano.lessondata.LessonAccessType;
import piano.lessondata.LessonDataLoader;
import progress.LessonProgressTracker;
import visualizerplayback.PlaybackController;

@RunWith(RobolectricTestRunner.class)
public class LearnPianoTilesActivityTest {

    /** C4, then E4: an eighth note each (48 of 96 ticks a quarter, 500000 us a quarter): 500 ms. */
    private static byte[] twoNotes() {
        byte[] track = {
                0x00, (byte) 0x90, 0x3C, 0x64, 0x30, (byte) 0x80, 0x3C, 0x40,
                0x00, (byte) 0x90, 0x40, 0x64, 0x30, (byte) 0x80, 0x40, 0x40,
                0x00, (byte) 0xFF, 0x2F, 0x00};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 96});
        // The track chunk's length is written as four bytes with only the last one taken from
        // track.length, so the track must stay under 256 bytes; here it is 20.
        out.writeBytes(new byte[]{'M', 'T', 'r', 'k', 0, 0, 0, (byte) track.length});
        out.writeBytes(track);
        return out.toByteArray();
    }

    /**
     * Moves the main looper's clock forward by the given span and runs everything that falls due
     * within it.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @After
    public void forgetLessons() {
        // Resets the cache the test filled, so the next test does not start with this one-lesson
        // catalog.
        LessonDataLoader.INSTANCE.setCachedLessons(null);
    }

    @Test
    public void aLessonFallsAsTilesPausesAndEndsOnTheCompleteLayout() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "two notes.mid");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(twoNotes());
        }
        // A file lesson in the lesson catalog the screen looks its id up in.
        Lesson lesson = new Lesson(41, "two notes.mid", LessonAccessType.FREE.INSTANCE, "ic_music_white",
                Collections.emptyList(), file.getAbsolutePath(), null, null, null, null, null, null);
        // The catalog holds only this lesson, so id 41 can only resolve to the file written above.
        LessonDataLoader.INSTANCE.setCachedLessons(Collections.singletonList(lesson));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnPianoTilesActivity.class)
                .putExtra("KEY_LESSON_ID", 41);
        ActivityController<LearnPianoTilesActivity> screen =
                Robolectric.buildActivity(LearnPianoTilesActivity.class, intent).setup();
        LearnPianoTilesActivity activity = screen.get();

        // The song is read off the main thread; its notes reach the tiles view.
        PianoVisualizerView tiles = activity.findViewById(R.id.tiles_visualizer_view);
        // Polls up to 1000 times, 50 ms apart, about 50 seconds in all: each pass sleeps first so
        // the background read can post its result, then idles the main looper to run it.
        for (int i = 0; i < 1000 && tiles.getNotes().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Integer> pitches = new ArrayList<>();
        for (PlaybackController.Note note : tiles.getNotes()) pitches.add(note.getPitch());
        // MIDI note numbers 60 and 64 are C4 and E4, in the order the file plays them.
        assertEquals(Arrays.asList(60, 64), pitches);
        assertEquals(View.GONE, activity.findViewById(R.id.fl_language_loading).getVisibility());
        View options = activity.findViewById(R.id.tiles_layout_options);
        assertEquals(View.VISIBLE, options.getVisibility());

        // Play: the options go and the tiles fall; leaving the screen pauses the song.
        activity.findViewById(R.id.tiles_options_play).performClick();
        assertEquals(View.GONE, options.getVisibility());
        // 200 ms into a song of about 500 ms leaves playback running and well short of the end,
        // which is why the paused progress must lie strictly between 0 and 100.
        idleFor(200);
        PlaybackController controller = tiles.getPlaybackController();
        assertTrue(controller.isPlaying());
        // pause drives the activity's onPause, and idling runs whatever that posts to the main
        // looper.
        screen.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.isPlaying());
        assertEquals(View.VISIBLE, options.getVisibility());
        ProgressBar progress = activity.findViewById(R.id.tiles_progress_bar);
        int pausedAt = progress.getProgress();
        assertTrue(pausedAt > 0 && pausedAt < 100);
        // Another second of clock time must leave the progress unchanged, which shows the song
        // stopped with the pause.
        idleFor(1000);
        assertEquals(pausedAt, progress.getProgress());

        // Back on the screen, play goes on to the end of the song: the complete layout shows.
        screen.resume();
        activity.findViewById(R.id.tiles_options_play).performClick();
        // 1000 ms is more than the rest of the roughly 500 ms song, so playback has reached the
        // end.
        idleFor(1000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tiles_layout_complete).getVisibility());
        assertEquals(100, progress.getProgress());
        // A new tracker instance reads the completion back, so it must have been stored, not only
        // held by the screen.
        assertTrue(new LessonProgressTracker(activity.getApplication()).isCompleted(lesson));

        // Back there asks for a rating; done, the lesson list opens in its place.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The rating dialog is found by its fragment tag after idling, since the back press only
        // schedules it.
        DialogFragment rating = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RatingDialog");
        ((AlertDialog) rating.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PianoLessonListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("KEY_SHOW_RATING_WHEN_OPEN_SCREEN", false));
        assertTrue(activity.isFinishing());
    }
}

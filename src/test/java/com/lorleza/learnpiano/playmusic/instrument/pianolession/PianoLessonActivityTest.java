package com.lorleza.learnpiano.playmusic.instrument.pianolession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.view.PartView;
import com.oblabex.pianoview.entity.PianoKey;
import com.oblabex.pianoview.view.PianoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.navigation.Navigator;
import app.popup.QuitLessonDialog;
import midi.event.TimedEvent;
import piano.lesson.LessonKeyQueues;
import piano.lesson.PlayMode;
import piano.lesson.PlayerState;
import piano.lessondata.Lesson;
import piano.lessondata.LessonAccessType;
import piano.lessondata.LessonDataLoader;
import popup.PopupHolder;

@RunWith(RobolectricTestRunner.class)
public class PianoLessonActivityTest {

    /** C4, then the given pitch: an eighth note each (48 of 96 ticks a quarter, 500000 us a quarter). */
    private static byte[] twoNotes(int second) {
        byte[] track = {
                0x00, (byte) 0x90, 0x3C, 0x64, 0x30, (byte) 0x80, 0x3C, 0x40,
                0x00, (byte) 0x90, (byte) second, 0x64, 0x30, (byte) 0x80, (byte) second, 0x40,
                0x00, (byte) 0xFF, 0x2F, 0x00};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 96});
        out.writeBytes(new byte[]{'M', 'T', 'r', 'k', 0, 0, 0, (byte) track.length});
        out.writeBytes(track);
        return out.toByteArray();
    }

    /** A MIDI file lesson of C4 and the given pitch, opened played whole as the import list opens it. */
    private static PianoLessonActivity openMidi(String name, int second) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(twoNotes(second));
        }
        // As the MIDI import list builds it: free, no part files, the file's path.
        Lesson lesson = new Lesson(41, name, LessonAccessType.FREE.INSTANCE, "ic_music_white",
                Collections.emptyList(), file.getAbsolutePath(), null, null, null, null, null, null);
        return open(lesson, PlayMode.ONE_PLAY, true);
    }

    /** Opens the lesson as its caller does (Navigator.openLesson) and returns the screen. */
    private static PianoLessonActivity open(Lesson lesson, PlayMode mode, boolean fromMidiFile) {
        Activity host = Robolectric.setupActivity(Activity.class);
        Navigator.openLesson(host, lesson, mode, fromMidiFile);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PianoLessonActivity activity = Robolectric.buildActivity(PianoLessonActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static PianoKey whiteKey(PianoView piano, int group, int position) {
        for (PianoKey key : piano.piano.getWhitePianoKeys().get(group)) {
            if (key.getPositionOfGroup() == position) return key;
        }
        throw new AssertionError("no key " + group + "/" + position);
    }

    private static void tap(PianoView piano, PianoKey key) {
        float x = key.getKeyDrawable().getBounds().centerX() - piano.getScrollX();
        float y = piano.getHeight() - 5;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            piano.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aMidiFileLessonShowsItsNotesInOrderAndCountsTheWrongKey() throws Exception {
        PianoLessonActivity activity = openMidi("two notes.mid", 64);
        PianoView piano = activity.findViewById(R.id.pianoView);
        assertEquals("two notes.mid", ((TextView) activity.findViewById(R.id.txt_name_learn_piano)).getText().toString());

        // Played whole: no parts to step through.
        assertEquals(View.GONE, activity.findViewById(R.id.partView).getVisibility());

        // The first visit shows the guide; its close button hides it.
        View guide = activity.findViewById(R.id.groupGuide);
        assertEquals(View.VISIBLE, guide.getVisibility());
        activity.findViewById(R.id.btnGuideClose).performClick();
        assertEquals(View.GONE, guide.getVisibility());

        // Half speed, from the speed menu.
        activity.findViewById(R.id.layoutShowSpeed).performClick();
        PopupHolder.getSpeedPopup().getContentView().findViewById(R.id.button1).performClick();
        assertEquals(activity.getString(R.string.speed) + ": 0.5x",
                ((TextView) activity.findViewById(R.id.tv_speed_value)).getText().toString());

        // The demo plays the file's notes at that speed, then hands over to the player.
        SwitchCompat demo = activity.findViewById(R.id.switchDemo);
        demo.performClick();
        assertEquals(Arrays.asList(60, 64), pitches(activity));
        assertEquals(0.5f, activity.controller.player.tempo, 0f);
        boolean e4Played = false;
        for (int i = 0; i < 1000 && demo.isChecked(); i++) {
            idleFor(10);
            e4Played |= whiteKey(piano, 4, 2).isPressed();
            Thread.sleep(10);
        }
        assertTrue(e4Played);
        assertFalse(demo.isChecked());
        assertEquals(PlayerState.PLAY, activity.controller.state);

        // Learning on: after the hint delay the key to press, C4, is marked.
        activity.findViewById(R.id.switchLearn).performClick();
        idleFor(600);
        assertEquals(Collections.singletonList(whiteKey(piano, 4, 0)), piano.hintKeys);

        // A wrong key (D4) is marked wrong and counted; the note stays to be played.
        tap(piano, whiteKey(piano, 4, 1));
        assertEquals(Collections.singletonList(whiteKey(piano, 4, 1)), piano.wrongKeys);
        assertEquals(Collections.singletonList(62), LessonKeyQueues.pressedKeys);
        assertEquals(Arrays.asList(60, 64), pitches(activity));

        // The right key moves on to E4.
        tap(piano, whiteKey(piano, 4, 0));
        idleFor(600);
        assertEquals(Collections.singletonList(64), pitches(activity));
        assertEquals(Collections.singletonList(whiteKey(piano, 4, 2)), piano.hintKeys);

        // The last note ends the song: two right of three presses scores 67.
        tap(piano, whiteKey(piano, 4, 2));
        assertEquals(67, activity.getCache().get(1));
        assertEquals(activity.getString(R.string.song_completed), ShadowToast.getTextOfLatestToast());

        // Learning turned on again with no note left: a key is not checked.
        activity.findViewById(R.id.switchLearn).performClick();
        tap(piano, whiteKey(piano, 4, 0));
        assertEquals(PlayerState.PLAY, activity.controller.state);
        assertTrue(activity.controller.eventQueue.isEmpty());
    }

    @Test
    public void aLessonChosenPartByPartStepsThroughItsPartsAndBackAsksBeforeLeaving() {
        // Ode to Joy, two parts, from the shipped lesson data, opened as the mode choice does.
        Lesson lesson = LessonDataLoader.INSTANCE.loadLessons(RuntimeEnvironment.getApplication(), id -> null).get(0);
        PianoLessonActivity activity = open(lesson, PlayMode.PART_BY_PART, false);
        PartView parts = activity.findViewById(R.id.partView);
        assertEquals(View.VISIBLE, parts.getVisibility());
        assertEquals(2, parts.getPartCount());
        assertFalse(activity.findViewById(R.id.btnPrevPart).isEnabled());

        activity.findViewById(R.id.btnNextPart).performClick();
        assertEquals(2, parts.getFilledCount());
        assertEquals(2, activity.controller.getCurrentPart());
        assertTrue(activity.findViewById(R.id.btnPrevPart).isEnabled());
        assertFalse(activity.findViewById(R.id.btnNextPart).isEnabled());

        // Back asks first; exit leaves the lesson.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        QuitLessonDialog dialog = (QuitLessonDialog) activity.getSupportFragmentManager().findFragmentByTag(QuitLessonDialog.TAG);
        assertFalse(activity.isFinishing());
        dialog.requireView().findViewById(R.id.btnExit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDemoScrollsTheKeyboardToAFarNoteAndPlaysThrough() throws Exception {
        PianoLessonActivity activity = openMidi("far notes.mid", 96);
        PianoView piano = activity.findViewById(R.id.pianoView);
        // C7 lies out of view of C4: the demo, on its playback thread, scrolls to C7's group and
        // ends only once that thread has played the last note off.
        SwitchCompat demo = activity.findViewById(R.id.switchDemo);
        demo.performClick();
        for (int i = 0; i < 1000 && demo.isChecked(); i++) {
            idleFor(10);
            Thread.sleep(10);
        }
        assertFalse(demo.isChecked());
        assertEquals(whiteKey(piano, 7, 0).getKeyDrawable().getBounds().left, piano.getScrollX());
    }

    /** The pitches still to play, in order. */
    private static List<Integer> pitches(PianoLessonActivity activity) {
        List<Integer> pitches = new ArrayList<>();
        for (Object event : activity.controller.eventQueue) pitches.add(((TimedEvent) event).data1);
        return pitches;
    }
}

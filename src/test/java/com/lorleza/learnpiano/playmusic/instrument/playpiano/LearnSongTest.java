/*
 * Drives PlayPianoActivity's learn songs end to end under Robolectric. A song is picked either
 * from the song list dialog or from the Lessons tab of RecordListActivity, whose result is fed
 * back to the piano. The main looper's clock is then advanced so the test can read which white key
 * the auto-play holds down at set moments. The database is dropped before each test so saved data
 * from one test does not reach the next.
 */
package com.lorleza.learnpiano.playmusic.instrument.playpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.database.FreshDatabase;
import com.lorleza.learnpiano.playmusic.instrument.learnpiano.RecordListActivity;
import com.oblabex.pianoview.entity.PianoKey;
import com.oblabex.pianoview.view.PianoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LearnSongTest {

    @Before
    public void newDatabase() throws ReflectiveOperationException {
        FreshDatabase.drop();
    }

    /** The key that is down, as "group.position", or null. */
    private static String down(PianoView piano) {
        // Only white keys are scanned, so a held black key reads as null; the first pressed key
        // found is returned.
        for (PianoKey[] group : piano.piano.getWhitePianoKeys()) {
            for (PianoKey key : group) {
                // For example, group 4, position 0 gives "4.0".
                if (key.isPressed()) return key.getGroup() + "." + key.getPositionOfGroup();
            }
        }
        return null;
    }

    /** Opens the piano as home does. */
    private static PlayPianoActivity openPiano() {
        Application app = RuntimeEnvironment.getApplication();
        PlayPianoActivity activity = Robolectric.buildActivity(PlayPianoActivity.class,
                new Intent(app, PlayPianoActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A learn song picked from the song list plays its notes on the keys: Little star is C C G G. */
    @Test
    public void aLearnSongFromTheListPlaysItsMelody() {
        PlayPianoActivity activity = openPiano();
        PianoView piano = activity.findViewById(R.id.piano);

        activity.findViewById(R.id.btnSongList).performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2 is the third entry, which the next assertion expects to be Little star.
        shadowOf(list.getListView()).performItemClick(2);
        assertEquals(activity.getString(R.string.song_little_star),
                ((TextView) activity.findViewById(R.id.tvLearnSongName)).getText().toString());
        // Picking a song starts auto-play at once, before any clock time passes.
        assertTrue(piano.autoPlaying);

        // 100 ms in, the first note, group 4 position 0, is held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("4.0", down(piano));
        // At 950 ms from the pick, position 4 of group 4 is held instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(850));
        assertEquals("4.4", down(piano));
        // The song ends and gives the keys back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(piano.autoPlaying);
    }

    /**
     * Picked in the record list's Lessons tab, a learn song comes back to the piano and plays:
     * Happy birthday is G G A G. Its play bar shows, and the bar's close stops it.
     */
    @Test
    public void aLearnSongPickedInTheLessonsTabPlaysOnThePiano() {
        PlayPianoActivity activity = openPiano();
        PianoView piano = activity.findViewById(R.id.piano);

        activity.findViewById(R.id.btnLearnPiano).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // 102 is the request code the piano uses for the record list, and the result below is
        // delivered under the same started intent.
        assertEquals(102, started.requestCode);
        RecordListActivity records = Robolectric.buildActivity(RecordListActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lessons = records.findViewById(R.id.rcv);
        // The RecyclerView makes no child views until it is measured and laid out, so
        // getChildAt(0) would be null without these two calls. measure(0, 0) passes unspecified
        // sizes.
        lessons.measure(0, 0);
        lessons.layout(0, 0, 1000, 2000);
        // Clicks the first lesson row, which is Happy birthday.
        lessons.getChildAt(0).performClick();
        // Hands the record list's result code and intent back to the piano as if that screen had
        // closed.
        shadowOf(activity).receiveResult(started.intent, shadowOf(records).getResultCode(), shadowOf(records).getResultIntent());

        assertEquals(activity.getString(R.string.song_happy_birthday),
                ((TextView) activity.findViewById(R.id.tvLearnSongName)).getText().toString());
        // The waits add up from the result: at 100 ms key 4.4 is held, at 600 ms key 4.5, and at
        // 1000 ms key 4.4 again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("4.4", down(piano));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("4.5", down(piano));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("4.4", down(piano));

        // The play bar's close button is on screen while the song plays.
        assertTrue(activity.findViewById(R.id.btnClose).isShown());
        activity.findViewById(R.id.btnClose).performClick();
        assertFalse(piano.autoPlaying);
        // Closing ends both the PianoView's auto-play and the activity's learn-play state.
        assertFalse(activity.isLearnPlaying());
    }
}

/*
 * Covers PlayPianoActivity opened as from home: key touches and sounds, the scroll bar,
 * stored-song playback with its play bar, key recording saved to the database, reverb kept across
 * openings, the styles screen's result, the session offer and the exit permission question. Each
 * test opens the activity through openFromHome, which stores the controller and activity so
 * tearDown can close whichever one is still open. waitForSounds is package-visible and is also
 * called from PianoButtonsTest.
 */
package com.lorleza.learnpiano.playmusic.instrument.playpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.database.FreshDatabase;
import com.lorleza.learnpiano.playmusic.instrument.database.Repository;
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel;
import com.lorleza.learnpiano.playmusic.instrument.preview.PreviewControlsTest;
import com.oblabex.pianoview.entity.AutoPlayEntity;
import com.oblabex.pianoview.entity.Piano;
import com.oblabex.pianoview.entity.PianoKey;
import com.oblabex.pianoview.utils.SoundPoolHelper;
import com.lorleza.learnpiano.playmusic.instrument.playpiano.prirenix.PrireNixActivity;
import com.oblabex.pianoview.view.PianoView;
import com.tencent.mmkv.MMKV;

import dialogs.PermissionDialog;
import dialogs.SessionDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayPianoActivityTest {
    /**
     * Kept for tearDown and for the reverb test, which closes one instance itself before opening
     * another.
     */
    private ActivityController<PlayPianoActivity> controller;
    private PlayPianoActivity activity;

    /** Opens the piano as home does: a plain intent, no extras. */
    private void openFromHome() {
        Application app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(PlayPianoActivity.class, new Intent(app, PlayPianoActivity.class)).setup();
        // Runs the work posted during setup before the activity is handed to the test.
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
    }

    /** The database instance outlives a test in this JVM; each test starts from a new one. */
    @org.junit.Before
    public void newDatabase() throws ReflectiveOperationException {
        FreshDatabase.drop();
    }

    @After
    public void tearDown() {
        // Closes only the activity opened last, and only if it is not already destroyed. Tests
        // that reopen the piano close the earlier instance themselves.
        if (activity != null && !activity.isDestroyed()) {
            activity.finish();
            controller.pause().stop().destroy();
        }
    }

    /** The key sounds load on the pool's loader thread; waits until every key has its sound. */
    static SoundPoolHelper waitForSounds() throws InterruptedException {
        // Runs up to 500 rounds with 10 ms sleeps, about 5 seconds. Each round first runs the main
        // looper so posted load results are applied.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SoundPoolHelper helper = SoundPoolHelper.mInstance;
            // The sounds are ready when the shared helper has one for every white key and every
            // black key.
            if (helper != null && helper.getWhiteKeyMusics().size() == Piano.WHITE_KEY_COUNT
                    && helper.getBlackKeyMusics().size() == Piano.BLACK_KEY_COUNT) {
                break;
            }
            Thread.sleep(10);
        }
        // The loop can end before every sound has loaded. The last idle runs the remaining posts,
        // and the helper is returned as it stands, possibly null.
        shadowOf(Looper.getMainLooper()).idle();
        return SoundPoolHelper.mInstance;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and event time are both now, with no meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // An event obtained from the pool is recycled after dispatch.
        event.recycle();
    }

    private static PianoKey pressedWhiteKey(PianoView piano) {
        for (PianoKey[] group : piano.piano.getWhitePianoKeys()) {
            for (PianoKey key : group) {
                if (key.isPressed()) return key;
            }
        }
        return null;
    }

    /**
     * Returns the position of the named song in the list the song dialog shows, or -1 when it is
     * absent.
     */
    private static int indexOf(PlayPianoActivity activity, String name) {
        List<AutoPlayModel> songs = activity.getAutoPlayList();
        for (int i = 0; i < songs.size(); i++) {
            if (name.equals(songs.get(i).getName())) return i;
        }
        return -1;
    }

    @Test
    public void touchingAKeyPlaysItsSoundAndShowsItPressedAndTheBarScrollsTheKeys() throws InterruptedException {
        openFromHome();
        waitForSounds();
        PianoView piano = activity.findViewById(R.id.piano);
        // A positive height shows the piano was laid out.
        assertTrue(piano.getHeight() > 0);

        // Robolectric's sound pool gives no ids for asset files; each white key gets one loaded by a
        // name the shadow pool records, so its playing can be seen.
        SoundPoolHelper helper = SoundPoolHelper.mInstance;
        for (PianoKey[] group : piano.piano.getWhitePianoKeys()) {
            for (PianoKey white : group) {
                helper.getWhiteKeyMusics().put(white.getIndex(), helper.getPool().load("white/" + white.getIndex(), 1));
            }
        }
        // Aims at the centre of the view, 10 px above its bottom, where a white key is hit.
        float x = piano.getWidth() / 2f;
        float y = piano.getHeight() - 10;
        touch(piano, MotionEvent.ACTION_DOWN, x, y);
        PianoKey key = pressedWhiteKey(piano);
        assertNotNull(key);
        // The drawable's bounds are in content coordinates, so the scroll is added to the touch x.
        assertTrue(key.getKeyDrawable().getBounds().contains((int) x + piano.getScrollX(), (int) y));
        // Its sound went to the pool.
        assertTrue(shadowOf(helper.getPool()).wasPathPlayed("white/" + key.getIndex()));
        touch(piano, MotionEvent.ACTION_UP, x, y);
        // Lifting the finger releases the key.
        assertFalse(key.isPressed());

        // The bar under the keys scrolls them; the next button moves it on by 5.
        SeekBar bar = activity.findViewById(R.id.piano_seek_bar);
        activity.findViewById(R.id.btnNext).performClick();
        // The scroll is sampled after the first click, so the comparison below shows the second
        // click scrolled further. Two steps of 5 bring the bar to 10.
        int first = piano.getScrollX();
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals(10, bar.getProgress());
        assertTrue(piano.getScrollX() > first);
    }

    @Test
    public void aStoredSongPlaysFromTheListWithItsBarAndStops() throws InterruptedException {
        List<AutoPlayEntity> notes = new ArrayList<>();
        // The two notes are group 4 positions 0 and 2, with break times 500 and 2500. They are
        // saved as JSON beside 3000, which the play bar later takes as its maximum.
        notes.add(new AutoPlayEntity(Piano.PianoKeyType.WHITE, 4, 0, 500));
        notes.add(new AutoPlayEntity(Piano.PianoKeyType.WHITE, 4, 2, 2500));
        new Repository(RuntimeEnvironment.getApplication())
                .insert(new AutoPlayModel(null, "My song", new Gson().toJson(notes), 3000L, false, 1L));
        openFromHome();
        waitForSounds();

        activity.findViewById(R.id.btnSongList).performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // The fourteen built-in songs come first, then the stored ones.
        int position = indexOf(activity, "My song");
        assertTrue(position >= 14);
        // The dialog's adapter lists exactly the activity's songs.
        assertEquals(activity.getAutoPlayList().size(), list.getListView().getAdapter().getCount());
        shadowOf(list.getListView()).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();

        SeekBar playBar = activity.findViewById(R.id.piano_seek_bar_play);
        assertEquals("My song", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(3000, playBar.getMax());
        assertEquals(0, playBar.getProgress());

        // The first note sounds after 500 ms; a second later the bar has moved by one step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNotNull(pressedWhiteKey(activity.findViewById(R.id.piano)));
        // The bar advances on activity.handler's looper, which is idled separately from the main
        // one. The main looper is then run to apply the update.
        shadowOf(activity.handler.getLooper()).idleFor(Duration.ofMillis(1000));
        shadowOf(Looper.getMainLooper()).idle();
        // One second on that looper moves the bar from 0 to 1000.
        assertEquals(1000, playBar.getProgress());

        // Close stops the song: the bar goes back and moves no more, the keys are up.
        activity.findViewById(R.id.btnClose).performClick();
        // Both loopers are advanced 2000 ms after closing, to show that nothing moves the bar
        // again.
        shadowOf(activity.handler.getLooper()).idleFor(Duration.ofMillis(2000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(0, playBar.getProgress());
        assertEquals(View.GONE, activity.getOverlayBinding().root.getVisibility());
        assertEquals(null, pressedWhiteKey(activity.findViewById(R.id.piano)));
    }

    @Test
    public void recordingTheKeysSavesTheRecordingUnderItsName() throws InterruptedException {
        openFromHome();
        waitForSounds();
        PianoView piano = activity.findViewById(R.id.piano);

        TextView record = activity.findViewById(R.id.btnRecord);
        record.performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        // Closing the dialog starts the recording, and the button's timer reads 00:00.
        choice.findViewById(R.id.btnClose).performClick();
        assertEquals("00:00", record.getText().toString());

        float y = piano.getHeight() - 10;
        touch(piano, MotionEvent.ACTION_DOWN, piano.getWidth() / 2f, y);
        touch(piano, MotionEvent.ACTION_UP, piano.getWidth() / 2f, y);
        // 300 ms pass between the two taps, which land at half and at a third of the width.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        touch(piano, MotionEvent.ACTION_DOWN, piano.getWidth() / 3f, y);
        touch(piano, MotionEvent.ACTION_UP, piano.getWidth() / 3f, y);

        record.performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.editTextRename)).setText("Keys take");
        shadowOf(Looper.getMainLooper()).idle();
        // OK is pressed through the touch helper from PreviewControlsTest.
        PreviewControlsTest.touch(save.findViewById(R.id.btnOk));
        shadowOf(Looper.getMainLooper()).idle();

        AutoPlayModel saved = null;
        // Scans every stored song and keeps the last one named Keys take.
        for (AutoPlayModel model : new Repository(activity).getAll()) {
            if ("Keys take".equals(model.getName())) saved = model;
        }
        assertNotNull(saved);
        AutoPlayEntity[] stored = new Gson().fromJson(saved.getListAuto(), AutoPlayEntity[].class);
        // There is one stored entry per tap.
        assertEquals(2, stored.length);
        // Times count from 500 ms before the first note.
        assertEquals(500L, stored[0].getCurrentBreakTime());
        assertTrue(saved.getTimeCreate() > 0);
        // The song list now offers it after the built-in songs.
        assertTrue(indexOf(activity, "Keys take") >= 14);
    }

    @Test
    public void reverbSetInTheSettingsShowsOnThePianoAndStays() {
        openFromHome();
        ImageView reverb = activity.findViewById(R.id.imgReverb);
        // Reverb is off on a fresh piano.
        assertEquals(R.drawable.ic_reverb_unselected, shadowOf(reverb.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.btnSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Switch reverbSwitch = activity.findViewById(R.id.settingsReverb);
        // Toggling the switch updates the icon on the piano at once.
        reverbSwitch.performClick();
        assertEquals(R.drawable.ic_reverb_selected, shadowOf(reverb.getDrawable()).getCreatedFromResId());

        // Back closes the settings and leaves the piano open.
        activity.findViewById(R.id.settingsBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.settingsReverb));
        assertFalse(activity.isFinishing());

        // The piano opened again keeps it.
        activity.finish();
        controller.pause().stop().destroy();
        openFromHome();
        ImageView again = activity.findViewById(R.id.imgReverb);
        assertEquals(R.drawable.ic_reverb_selected, shadowOf(again.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aStyleChosenOnTheStylesScreenComesBackApplied() {
        openFromHome();
        activity.findViewById(R.id.btnStyle).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PrireNixActivity.class.getName(), started.intent.getComponent().getClassName());
        // 284 is the request code for the style screen, the same code PianoButtonsTest sees for
        // the Christmas screen.
        assertEquals(284, started.requestCode);

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_STYLE_CHANGED", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.style_applied_successfully), ShadowToast.getTextOfLatestToast());
    }

    /** A lesson in session 3 stores 4: the session offer waits for the app's next start. */
    @Test
    public void theSessionOfferShowsFromTheSessionThatALessonStored() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets session 3 in SHARE_PREFERENCES, along with an offer id and 3 offer days.
        app.getSharedPreferences("SHARE_PREFERENCES", 0).edit().putInt("SESSION_COUNT", 3)
                .putString("OFFER_ID", "offer").putInt("OFFER_DAYS", 3).commit();
        // Setting MMKV's key_show_from_session_number to 4 holds the offer back until session 4.
        MMKV.defaultMMKV().putInt("key_show_from_session_number", 4);
        try {
            openFromHome();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag(SessionDialog.TAG));
            // Closes the first piano so the next open is a new instance.
            tearDown();

            // Raising the count to 4 lets the second open show the session dialog.
            app.getSharedPreferences("SHARE_PREFERENCES", 0).edit().putInt("SESSION_COUNT", 4).commit();
            openFromHome();
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(SessionDialog.TAG));
        } finally {
            // Resets the key to -1 so the stored session number does not reach other tests.
            MMKV.defaultMMKV().putInt("key_show_from_session_number", -1);
        }
    }

    @Test
    public void cancellingThePermissionQuestionStillLeavesThePiano() {
        openFromHome();
        // Turned on after opening, so the back press shows the permission question.
        PermissionDialog.setShouldShow(true);
        try {
            activity.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
            // The negative button cancels the question.
            question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The activity still finishes after the cancel.
            assertTrue(activity.isFinishing());
        } finally {
            // Resets the static flag for later tests.
            PermissionDialog.setShouldShow(false);
        }
    }
}

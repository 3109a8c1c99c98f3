/*
 * Exercises PlayPianoActivity's buttons with the activity opened as from the welcome screen:
 * settings, note labels, full screen with echo, reverb, the double keyboard choices, remove ads,
 * key recording, a remote-config Christmas style and a downloaded sound folder. Each test opens
 * the activity through openFromWelcome, which keeps the controller and the PianoView in fields so
 * tearDown can close them. The database is dropped before each test, and the remote-config theme
 * is reset after it. Key taps go straight to the PianoView as down and up MotionEvents, and sound
 * checks read playbacks from Robolectric's shadow SoundPool.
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
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.database.FreshDatabase;
import com.lorleza.learnpiano.playmusic.instrument.database.Repository;
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel;
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentActivity;
import com.lorleza.learnpiano.playmusic.instrument.playpiano.christmasgift.ChristmasGiftActivity;
import com.lorleza.learnpiano.playmusic.instrument.preview.PreviewActivity;
import com.lorleza.learnpiano.playmusic.instrument.preview.PreviewControlsTest;
import com.oblabex.pianoview.entity.Piano;
import com.oblabex.pianoview.entity.PianoKey;
import com.oblabex.pianoview.utils.SoundPoolHelper;
import com.oblabex.pianoview.view.PianoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The piano's buttons, settings back, saved recordings, seasonal styles and chosen sounds. */
@RunWith(RobolectricTestRunner.class)
public class PianoButtonsTest {
    /**
     * Kept so tearDown can drive the lifecycle through to destroy.
     */
    private ActivityController<PlayPianoActivity> controller;
    private PlayPianoActivity activity;
    private PianoView piano;

    /** Opens the piano as the welcome's Play piano does. */
    private void openFromWelcome() {
        Application app = RuntimeEnvironment.getApplication();
        // The extra marks the welcome screen as the caller.
        Intent intent = new Intent(app, PlayPianoActivity.class).putExtra("BUNDLE_PLAY_FROM_WELCOME", true);
        controller = Robolectric.buildActivity(PlayPianoActivity.class, intent).setup();
        // Lets the work posted during setup run before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        piano = activity.findViewById(R.id.piano);
    }

    @Before
    public void newDatabase() throws ReflectiveOperationException {
        FreshDatabase.drop();
    }

    @After
    public void tearDown() {
        // Resets the theme key to empty so the "christmas" value set by one test does not show the
        // Christmas button in later tests.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("button_event_theme_piano_124", ""));
        // Skips cleanup when no activity was opened or it is already destroyed, so the lifecycle
        // is not driven twice.
        if (activity != null && !activity.isDestroyed()) {
            activity.finish();
            controller.pause().stop().destroy();
        }
    }

    /** Taps the first key of the list that shows on the screen; white keys low, black keys high. */
    private PianoKey tapVisibleKey(List<PianoKey[]> groups) {
        for (PianoKey[] group : groups) {
            for (PianoKey key : group) {
                // The bounds are in the piano's content coordinates, and subtracting the scroll
                // gives the x within the view.
                Rect bounds = key.getKeyDrawable().getBounds();
                float x = bounds.exactCenterX() - piano.getScrollX();
                // A key whose centre is at or past either edge is off screen and skipped, so the
                // first visible key in list order is the one tapped.
                if (x <= 0 || x >= piano.getWidth()) continue;
                // White keys are hit 10 px above their bottom, and black keys 10 px below their
                // top.
                float y = key.getType() == Piano.PianoKeyType.WHITE ? bounds.bottom - 10 : bounds.top + 10;
                long now = SystemClock.uptimeMillis();
                // Sends down then up, so the returned key has already been released when the
                // caller checks sounds.
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
                    piano.dispatchTouchEvent(event);
                    event.recycle();
                }
                return key;
            }
        }
        // Reached only when no key in the list has its centre inside the view.
        throw new AssertionError("no key on the screen");
    }

    private static String drawnText(PianoView piano) {
        List<String> texts = new ArrayList<>();
        // Drawing goes to a throwaway bitmap of the view's size. Only drawText(String, float,
        // float, Paint) is overridden, so only text drawn through that overload is collected.
        Canvas canvas = new Canvas(Bitmap.createBitmap(piano.getWidth(), piano.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        };
        piano.draw(canvas);
        // The strings are joined without separators, so an empty result means no label was drawn.
        return String.join("", texts);
    }

    @Test
    public void theSettingsBackReturnsToTheKeys() {
        openFromWelcome();
        activity.findViewById(R.id.btnSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings panel is present once the click's posted work has run.
        assertNotNull(activity.findViewById(R.id.settingsReverb));

        activity.findViewById(R.id.settingsBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back removes the panel without finishing the activity or starting another one.
        assertNull(activity.findViewById(R.id.settingsReverb));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theNoteNameButtonShowsTheNamesOnTheKeys() {
        openFromWelcome();
        // No labels are drawn when the piano opens.
        assertEquals("", drawnText(piano));

        activity.findViewById(R.id.btnNoteLabel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The label button draws names on the keys without opening the settings panel.
        assertNull(activity.findViewById(R.id.settingsReverb));
        assertTrue(drawnText(piano).contains("C"));

        activity.findViewById(R.id.btnNoteLabel).performClick();
        // A second click turns the labels off again.
        assertEquals("", drawnText(piano));
    }

    @Test
    public void fullScreenHidesTheBarAndEchoSoundsAKeyAgain() throws InterruptedException {
        openFromWelcome();
        View bar = activity.findViewById(R.id.frameSix);
        // A finger reaches full screen once the button bar is scrolled to it.
        View fullScreen = activity.findViewById(R.id.btnFullScreen);
        // Scrolls the bar so the button is on screen before the touch is sent to it.
        fullScreen.requestRectangleOnScreen(new Rect(0, 0, fullScreen.getWidth(), fullScreen.getHeight()), true);
        PreviewControlsTest.touch(fullScreen);
        // The touch hides the bar, and a click on the same button shows it again.
        assertEquals(View.GONE, bar.getVisibility());
        activity.findViewById(R.id.btnFullScreen).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());

        // Each white key gets a sound by a name the shadow pool records, so its playing can be seen.
        SoundPoolHelper helper = PlayPianoActivityTest.waitForSounds();
        for (PianoKey[] group : piano.piano.getWhitePianoKeys()) {
            for (PianoKey white : group) {
                // Loading each sound under "white/" plus the key's index lets the shadow pool
                // report which key played.
                helper.getWhiteKeyMusics().put(white.getIndex(), helper.getPool().load("white/" + white.getIndex(), 1));
            }
        }
        // After this click, one tap plays the key once right away and a second time within the
        // next 200 ms.
        activity.findViewById(R.id.imageFour).performClick();
        PianoKey key = tapVisibleKey(piano.piano.getWhitePianoKeys());
        ShadowSoundPool pool = shadowOf(helper.getPool());
        assertEquals(1, pool.getPathPlaybacks("white/" + key.getIndex()).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, pool.getPathPlaybacks("white/" + key.getIndex()).size());
    }

    @Test
    public void reverbIsRefusedWhileASavedSongPlaysAndSavedOtherwise() {
        // Stores a song made of a single white note, group 4 position 0, so that a saved song can
        // be playing.
        new Repository(RuntimeEnvironment.getApplication()).insert(new AutoPlayModel(null, "My song",
                "[{\"type\":\"WHITE\",\"group\":4,\"position\":0,\"currentBreakTime\":500}]", 3000L, false, 1L));
        openFromWelcome();
        activity.findViewById(R.id.btnSongList).performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // Stored songs follow the built-in ones, so the last position is the song just inserted.
        shadowOf(list.getListView()).performItemClick(activity.getAutoPlayList().size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView reverb = activity.findViewById(R.id.imgReverb);
        Context app = RuntimeEnvironment.getApplication();
        reverb.performClick();
        // While the song plays, a reverb click is refused with a toast and the saved flag stays
        // false.
        assertEquals(activity.getString(R.string.not_change_reverb), ShadowToast.getTextOfLatestToast());
        assertFalse(app.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE).getBoolean("IS_REVERB", false));

        // Once the song is closed, reverb turns on, shows it and is saved.
        activity.findViewById(R.id.btnClose).performClick();
        reverb.performClick();
        // Once reverb is on, the button shows ic_show_note_onl and IS_REVERB is true in
        // MY_PREFERENCES.
        assertEquals(R.drawable.ic_show_note_onl, shadowOf(reverb.getDrawable()).getCreatedFromResId());
        assertTrue(app.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE).getBoolean("IS_REVERB", false));
    }

    /** The double keyboard button offers double keys or two players, each opening its own layout. */
    @Test
    public void theDoubleKeyboardButtonOffersDoubleKeysAndTwoPlayers() {
        openFromWelcome();
        for (int choice : new int[]{R.id.fl_double_keys, R.id.fl_two_players}) {
            // The choice dialog is opened afresh for each option.
            activity.findViewById(R.id.btnDualKeyboard).performClick();
            ShadowDialog.getLatestDialog().findViewById(choice).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Taking the next started intent consumes it, so the second pass reads its own launch.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(DoubleKeyboardActivity.class.getName(), started.getComponent().getClassName());
            // EXTRA_TWO_PLAYER is true for the two-players choice and false for double keys.
            assertEquals(choice == R.id.fl_two_players, started.getBooleanExtra("EXTRA_TWO_PLAYER", false));
        }
    }

    /** Remove ads opens the payment screen with the piano menu's tracking. */
    @Test
    public void removeAdsOpensThePaymentScreenWithThePianosTracking() {
        openFromWelcome();
        activity.findViewById(R.id.btnRemoveAds).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), started.getComponent().getClassName());
        // The two extras carry the source screen and the button position for the payment screen's
        // tracking.
        assertEquals("PLAY PIANO", started.getStringExtra("KEY_TRACKING_SOURCE_SCREEN"));
        assertEquals("piano_menu_remove_ad", started.getStringExtra("KEY_TRACKING_IAP_POSITION"));
    }

    @Test
    public void aSavedKeyRecordingOpensItsPreview() throws InterruptedException {
        openFromWelcome();
        // Waits for the sounds to load before a key is tapped.
        PlayPianoActivityTest.waitForSounds();
        View record = activity.findViewById(R.id.btnRecord);
        // The first click opens a dialog, and closing it starts the recording. The tap below is
        // recorded, and the second click stops the recording and asks for a name.
        record.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();
        tapVisibleKey(piano.piano.getWhitePianoKeys());
        record.performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((EditText) save.findViewById(R.id.editTextRename)).setText("Keys take");
        // OK saves the recording and starts the preview for a result.
        save.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult preview = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        assertTrue(preview.intent.getBooleanExtra("BUNDLE_IS_PIANO_RECORD", false));
        assertEquals("Keys take", preview.intent.getStringExtra("BUNDLE_FILE_TITLE"));
    }

    @Test
    public void anAppliedChristmasStyleReachesThePiano() throws InterruptedException {
        // Set before opening so the piano reads the theme and shows the Christmas button.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("button_event_theme_piano_124", "christmas"));
        openFromWelcome();
        View christmas = activity.findViewById(R.id.btnChristmas);
        assertEquals(View.VISIBLE, christmas.getVisibility());
        christmas.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The Christmas screen is started under request code 284.
        assertEquals(284, started.requestCode);

        ChristmasGiftActivity gift = Robolectric.buildActivity(ChristmasGiftActivity.class, started.intent).setup().get();
        RecyclerView list = gift.findViewById(R.id.rv_theme);
        // Lays out the theme list again, up to 1000 times with 10 ms sleeps, until at least two
        // item views exist.
        for (int i = 0; i < 1000 && list.getChildCount() < 2; i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 2000);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The second Christmas style has its own white keys.
        list.getChildAt(1).findViewById(R.id.btnApply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Applying a style finishes the Christmas screen, and its result is then handed back to
        // the piano.
        assertTrue(gift.isFinishing());
        shadowOf(activity).receiveResult(started.intent, shadowOf(gift).getResultCode(), shadowOf(gift).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        // Group 4, position 0; its drawable must come from the applied style's white_up_0.
        PianoKey c = piano.piano.getWhitePianoKeys().get(4)[0];
        assertEquals(R.drawable.white_up_0, shadowOf(c.getKeyDrawable()).getCreatedFromResId());
    }

    @Test
    public void aChosenSoundPlaysFromItsFolderAndMissingKeysKeepTheStandardSound() throws Exception {
        // The Blues sound is installed with white keys only.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "blues");
        folder.mkdirs();
        for (int i = 0; i < Piano.WHITE_KEY_COUNT; i++) {
            // Creates one empty file per white key; for i = 3 the name is "w03.ogg". No files are
            // made for black keys.
            assertTrue(new File(folder, String.format("w%02d.ogg", i)).createNewFile());
        }
        openFromWelcome();
        PlayPianoActivityTest.waitForSounds();
        activity.findViewById(R.id.btnSoundList).performClick();
        ShadowActivity.IntentForResult sounds = shadowOf(activity).getNextStartedActivityForResult();
        // 285 is the request code for the sound list.
        assertEquals(285, sounds.requestCode);
        // Writes the Blues choice and its folder path, ending in a separator, to MY_PREFERENCES
        // before RESULT_OK reaches the piano. The wait below lets the sounds load again from these
        // settings.
        activity.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putString("PREF_SOUND", "PIANO_SOUND_BLUES")
                .putString("PREF_PATH_BLUES", folder.getPath() + File.separator).commit();
        shadowOf(activity).receiveResult(sounds.intent, Activity.RESULT_OK, new Intent());
        SoundPoolHelper helper = PlayPianoActivityTest.waitForSounds();

        ShadowSoundPool pool = shadowOf(helper.getPool());
        PianoKey white = tapVisibleKey(piano.piano.getWhitePianoKeys());
        // The white key's sound is looked up in the folder by the file name of its standard voice
        // id.
        assertTrue(pool.wasPathPlayed(new File(folder, new File(white.getVoiceIdStandard()).getName()).getPath()));
        PianoKey black = tapVisibleKey(piano.piano.getBlackPianoKeys());
        // A black key has no file in the folder, so nothing under the folder's path is played for
        // it.
        assertFalse(pool.wasPathPlayed(new File(folder, new File(black.getVoiceIdStandard()).getName()).getPath()));
    }
}

/*
 * Covers the MIDI tab of the lesson list screen under Robolectric. The first test clicks the tab
 * with no permissions and reads back the request the activity made. It grants exactly those
 * permissions, calls the result callback by hand, and then expects the MIDI import fragment. The
 * second test grants the permissions up front and writes song.mid into the app's files directory.
 * It waits for that file to be listed, then follows its play button to the intent that starts the
 * lesson.
 */
package com.lorleza.learnpiano.playmusic.instrument.pianolessonlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lesson.MidiImportFragment;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import piano.lesson.PlayMode;
import piano.lessondata.Lesson;

@RunWith(RobolectricTestRunner.class)
public class PianoLessonListTabsTest {

    @Test
    public void midiTabAsksToReadAudioFirstThenListsTheMidiFiles() {
        PianoLessonListActivity activity = Robolectric.buildActivity(PianoLessonListActivity.class).setup().get();

        activity.findViewById(R.id.btnMIDI).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Without the permission the lessons tab stays and the permission is asked for.
        assertTrue(activity.isFirstTabSelected);
        // The request's code and permission list are reused below, so the test does not hard-code
        // which permissions the activity asks for.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);

        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // Robolectric records permission requests but does not answer them. So the grant is made
        // on the shadow application first, and then the activity's callback is called directly.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFirstTabSelected);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flFragmentContainer)
                instanceof MidiImportFragment);
    }

    @Test
    public void aMidiFileOnTheDeviceIsListedAndOpensAsALesson() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "song.mid");
        // Only the four header bytes are written. Listing the file depends on its name and
        // location, and the lesson screen is not launched here, so nothing parses the rest of the
        // file.
        Files.write(file.toPath(), new byte[] {'M', 'T', 'h', 'd'});
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        PianoLessonListActivity activity = Robolectric.buildActivity(PianoLessonListActivity.class).setup().get();

        activity.findViewById(R.id.btnMIDI).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MidiImportFragment fragment = (MidiImportFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.flFragmentContainer);
        RecyclerView list = fragment.getBinding().rvItems;
        // The file scan fills the list off the main thread. Polling stops at the first child row,
        // or after about 10 s.
        for (int i = 0; i < 1000 && list.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        View row = list.getChildAt(0);
        // The row's first child is cast to a TextView holding the file name, so a change to the
        // row layout's child order breaks this cast.
        assertEquals("song.mid", ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());

        // Its play button opens the lesson screen on the file, played whole.
        ((View) row.findViewById(R.id.ivImage).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PianoLessonActivity.class.getName(), started.getComponent().getClassName());
        // The lesson travels as a Parcelable under "lesson" and the mode as a Serializable under
        // "lesson_play_mode". The class-typed getters used here exist from API 33 on.
        assertEquals(file.getAbsolutePath(), started.getParcelableExtra("lesson", Lesson.class).getFilePath());
        assertEquals(PlayMode.ONE_PLAY, started.getSerializableExtra("lesson_play_mode", PlayMode.class));
    }
}

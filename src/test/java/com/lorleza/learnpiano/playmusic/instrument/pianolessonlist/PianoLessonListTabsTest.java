package com.lorleza.learnpiano.playmusic.instrument.pianolessonlist;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import app.lesson.MidiImportFragment;

import com.lorleza.learnpiano.playmusic.instrument.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Held (r3-start-lessons): the lesson list screen is not in the green build yet. */
@RunWith(RobolectricTestRunner.class)
public class PianoLessonListTabsTest {

    @Test
    public void midiTabAsksToReadAudioFirstThenListsTheMidiFiles() {
        PianoLessonListActivity activity = Robolectric.buildActivity(PianoLessonListActivity.class).setup().get();

        activity.findViewById(R.id.btnMIDI).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Without the permission the lessons tab stays and the permission is asked for.
        assertTrue(activity.isFirstTabSelected);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);

        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFirstTabSelected);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flFragmentContainer)
                instanceof MidiImportFragment);
    }
}

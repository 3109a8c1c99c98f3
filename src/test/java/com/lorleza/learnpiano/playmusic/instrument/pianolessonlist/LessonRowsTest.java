/*
 * Drives the lesson list screen from its rows to opening a lesson. The test idles the main looper
 * until the row at adapter position 1 has a decoded thumbnail. It then checks that rows span the
 * list and stack downward, and touches that row to get the play-mode dialog. Touching the dialog's
 * one-play button starts the lesson screen. Last, it grants audio permissions and switches to the
 * MIDI tab to check that list's orientation.
 */
package com.lorleza.learnpiano.playmusic.instrument.pianolessonlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity;
import com.lorleza.learnpiano.playmusic.instrument.preview.PreviewControlsTest;

import app.lesson.LessonListFragment;
import app.popup.PlayModeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LessonRowsTest {

    /** Lesson rows stack down the screen with their thumbnails, and a finger on a free lesson's row offers its modes. */
    @Test
    public void lessonRowsStackDownShowTheirThumbnailsAndTakeATouch() throws InterruptedException {
        PianoLessonListActivity activity = Robolectric.setupActivity(PianoLessonListActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        LessonListFragment lessons = (LessonListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flFragmentContainer);
        RecyclerView list = activity.findViewById(R.id.rvLesson);
        // Lessons load and thumbnails decode off the main thread, then post back.
        ImageView thumbnail = null;
        // Polls up to 1000 times, 10 ms apart (about 10 s in all), idling the looper each pass so
        // that results posted back to it run. The view holder and thumbnail are looked up afresh
        // each pass, since neither may exist yet.
        for (int i = 0; i < 1000 && (thumbnail == null || thumbnail.getDrawable() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder first = lessons.getFilteredLessons().isEmpty() ? null : list.findViewHolderForAdapterPosition(1);
            thumbnail = first == null ? null : first.itemView.findViewById(R.id.ivLessonImage);
            Thread.sleep(10);
        }
        // If the loop runs out while thumbnail is still null, this line throws instead of failing
        // the assertion.
        assertNotNull(thumbnail.getDrawable());

        View row = list.findViewHolderForAdapterPosition(1).itemView;
        View next = list.findViewHolderForAdapterPosition(2).itemView;
        // The row fills the list's width, and the next row starts at or below its bottom edge. A
        // vertical list satisfies both checks; a grid or a horizontal list would not.
        assertEquals(list.getWidth(), row.getWidth());
        assertTrue(next.getTop() >= row.getBottom());
        PreviewControlsTest.touch(row);
        // The row at position 1 must lead to a PlayModeDialog, which is read back as the latest
        // dialog shown.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PlayModeDialog);
        // A finger on the one-play mode opens the lesson.
        PreviewControlsTest.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btnOnePlay));
        assertEquals(PianoLessonActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The MIDI tab's list scrolls down too.
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The mode dialog is dismissed before the tab click, so it is no longer showing when the
        // MIDI fragment replaces the lessons.
        ShadowDialog.getLatestDialog().dismiss();
        activity.findViewById(R.id.btnMIDI).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView midi = activity.findViewById(R.id.rvMIDI);
        // Only the layout manager's orientation is checked, not any rows, so this step does not
        // depend on MIDI files being on the device.
        assertEquals(RecyclerView.VERTICAL, ((LinearLayoutManager) midi.getLayoutManager()).getOrientation());
    }
}

/*
 * Checks that the preview screen's buttons carry their labels and that the close button answers a
 * real touch rather than a direct performClick. touch() is public and static. It finds a view's
 * centre in window coordinates and dispatches a down and up pair from the root view, so the events
 * go through the same hit-testing as a finger.
 */
package com.lorleza.learnpiano.playmusic.instrument.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorleza.learnpiano.playmusic.instrument.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreviewControlsTest {

    /** A finger on the middle of the view, through the window as a user's touch goes. */
    public static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // For a view placed at (100, 40) in the window and sized 60 by 20, the touch point is
        // (130, 50).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up is stamped 50 ms after the down, and both carry the same down time, so the view
        // sees them as one gesture.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The view posts its click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The buttons of the saved-recording screen name what they do, and the close button takes a finger. */
    @Test
    public void buttonsShowTheirWordsAndCloseTakesATouch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("BUNDLE_IS_PIANO_RECORD", true);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("New record", ((TextView) preview.findViewById(R.id.tvNewRecord)).getText().toString());
        assertEquals("Record list", ((TextView) preview.findViewById(R.id.tvRecordList)).getText().toString());
        View close = preview.findViewById(R.id.imgClose);
        // A zero-sized view would leave the touch point on its edge and outside its bounds, so the
        // layout must have given close a size.
        assertTrue(close.getWidth() > 0 && close.getHeight() > 0);
        touch(close);
        assertTrue(preview.isFinishing());
    }
}

/*
 * Tests the two-keyboard screen under Robolectric. touch() builds a single-pointer MotionEvent
 * stamped with the current uptime, dispatches it to a view and then recycles it. The first test
 * presses the same point on both PianoViews to show that each keeps its own pressed state. It then
 * moves only the first keyboard, using the end button of its bar. The second test passes
 * EXTRA_TWO_PLAYER and checks that the other layout shows with the first keyboard rotated a half
 * turn.
 */
package com.lorleza.learnpiano.playmusic.instrument.playpiano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lorleza.learnpiano.playmusic.instrument.databinding.ActivityDoubleKeyboardBinding;
import com.oblabex.pianoview.entity.PianoKey;
import com.oblabex.pianoview.view.PianoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DoubleKeyboardActivityTest {

    /** One finger event at (x, y), sent to [view] as the screen would send it. */
    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both "now", and meta state is 0. The event is recycled back
        // to the pool once dispatch returns.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void bothKeyboardsPlayAndEachScrollsOnItsOwn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoubleKeyboardActivity.class);
        ActivityController<DoubleKeyboardActivity> controller =
                Robolectric.buildActivity(DoubleKeyboardActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        DoubleKeyboardActivity activity = controller.get();
        ActivityDoubleKeyboardBinding binding = (ActivityDoubleKeyboardBinding) activity.binding;

        // Without the two-player extra the double keyboard layout shows.
        assertEquals(View.VISIBLE, binding.layout3.getVisibility());
        assertEquals(View.GONE, binding.layout1.getVisibility());

        PianoView first = binding.pianoView1;
        PianoView second = binding.pianoView2;
        // The third white key from the left (C1), low enough to miss the black keys.
        float x = 2 * 61 + 30;
        float y = first.getHeight() - 10;
        // Group 1, index 0 of each keyboard's white keys is the key expected under that point.
        // Both keyboards start unscrolled, so the same coordinates hit the same key on each.
        PianoKey firstC1 = first.piano.getWhitePianoKeys().get(1)[0];
        PianoKey secondC1 = second.piano.getWhitePianoKeys().get(1)[0];

        touch(first, MotionEvent.ACTION_DOWN, x, y);
        assertTrue(firstC1.isPressed());
        assertFalse(secondC1.isPressed());
        // Down on the second keyboard while the first is still held; the first key stays pressed
        // and the second now is too.
        touch(second, MotionEvent.ACTION_DOWN, x, y);
        assertTrue(secondC1.isPressed());
        touch(first, MotionEvent.ACTION_UP, x, y);
        touch(second, MotionEvent.ACTION_UP, x, y);
        // An up event at the same point releases the key on each keyboard.
        assertFalse(firstC1.isPressed());
        assertFalse(secondC1.isPressed());

        // The end button of the first keyboard's bar moves it to its highest keys; the second
        // keyboard stays where it was.
        binding.imgStart1.performClick();
        // Progress 100 is the end of the bar. The first keyboard has scrolled right, while the
        // second's scrollX is still 0.
        assertEquals(100, binding.seekbar1.getProgress());
        assertTrue(first.getScrollX() > 0);
        assertEquals(0, second.getScrollX());

        // The activity is taken through pause, stop and destroy, so it does not stay live after
        // the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void twoPlayerModeTurnsTheFirstKeyboardAround() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoubleKeyboardActivity.class)
                .putExtra("EXTRA_TWO_PLAYER", true);
        DoubleKeyboardActivity activity =
                Robolectric.buildActivity(DoubleKeyboardActivity.class, intent).setup().get();
        ActivityDoubleKeyboardBinding binding = (ActivityDoubleKeyboardBinding) activity.binding;

        assertEquals(View.VISIBLE, binding.layout1.getVisibility());
        assertEquals(View.GONE, binding.layout3.getVisibility());
        // Only the first keyboard is turned a half turn (180 degrees); the second keeps rotation
        // 0.
        assertEquals(180f, binding.pianoView1.getRotation(), 0f);
        assertEquals(0f, binding.pianoView2.getRotation(), 0f);
    }
}

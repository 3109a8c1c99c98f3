/*
 * Checks that touches sent to the activity's window reach whichever keyboard is under the finger.
 * The same spot is pressed on each of the two PianoViews in turn. Only that keyboard's first white
 * key of group 1 goes down, and the other keyboard's matching key stays up.
 */
package com.lorleza.learnpiano.playmusic.instrument.playpiano;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

@RunWith(RobolectricTestRunner.class)
public class DoubleKeyboardLayoutTest {

    /** Presses the third white key (C1) of one keyboard with a finger on the screen's window. */
    private static void press(View window, PianoView keyboard, int action) {
        // Gets the window coordinates of the keyboard's top-left corner. The tap lands 2 * 61 + 30
        // = 152 px right of it and 10 px above its bottom edge, so the same offset hits the
        // matching key on either keyboard.
        int[] at = new int[2];
        keyboard.getLocationInWindow(at);
        DoubleKeyboardActivityTest.touch(window, action, at[0] + 2 * 61 + 30, at[1] + keyboard.getHeight() - 10);
    }

    @Test
    public void aFingerReachesEachOfTheTwoKeyboards() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoubleKeyboardActivity.class);
        DoubleKeyboardActivity activity = Robolectric.buildActivity(DoubleKeyboardActivity.class, intent).setup().get();
        // Runs the tasks queued during setup, so both keyboards are laid out before their window
        // positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        ActivityDoubleKeyboardBinding binding = (ActivityDoubleKeyboardBinding) activity.binding;
        // The events go to the decor view rather than to a PianoView, so the window's own dispatch
        // decides which keyboard is hit.
        View window = activity.getWindow().getDecorView();
        PianoView first = binding.pianoView1;
        PianoView second = binding.pianoView2;
        PianoKey firstC1 = first.piano.getWhitePianoKeys().get(1)[0];
        PianoKey secondC1 = second.piano.getWhitePianoKeys().get(1)[0];

        press(window, first, MotionEvent.ACTION_DOWN);
        assertTrue(firstC1.isPressed());
        assertFalse(secondC1.isPressed());
        // Releasing here keeps the first key from still reading as pressed when the second
        // keyboard is checked below.
        press(window, first, MotionEvent.ACTION_UP);

        press(window, second, MotionEvent.ACTION_DOWN);
        assertTrue(secondC1.isPressed());
        assertFalse(firstC1.isPressed());
        press(window, second, MotionEvent.ACTION_UP);
    }
}

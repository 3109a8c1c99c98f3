/*
 * Sends one finger through the guitar screen's window from the top of the board to the bottom. It
 * checks that the six open strings sound strictly in order: after each move the played set must be
 * a prefix string_1..string_n, and it must end with all six.
 */
package com.lorleza.learnpiano.playmusic.instrument.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import com.lorleza.learnpiano.playmusic.instrument.playpiano.DoubleKeyboardActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class GuitarStrumTest {

    @Test
    @Config(shadows = GuitarScreenActivityTest.AssetSoundPool.class)
    public void aFingerMovingDownTheBoardPlaysEveryStringInTurn() throws InterruptedException {
        GuitarScreenActivity activity = GuitarScreenActivityTest.openWithStringsLoaded();
        ShadowSoundPool pool = shadowOf(activity.soundPool);

        // One finger, through the screen's window: down at the top of the board, then down across it.
        View window = activity.getWindow().getDecorView();
        int[] board = new int[2];
        activity.guitarLayoutView.getLocationInWindow(board);
        float x = board[0] + 10;
        int height = activity.guitarLayoutView.getHeight();
        assertTrue(height > 0);
        // Events go to the decor view, not the board, so they pass through the window's normal
        // dispatch. Coordinates are therefore in window space, which is why the board's window
        // offset is added.
        DoubleKeyboardActivityTest.touch(window, MotionEvent.ACTION_DOWN, x, board[1] + 1);
        int reached = 0;
        // Moves in 4-pixel steps, each followed by the prefix check; for example, a board 600
        // pixels high gets 150 moves.
        for (int y = 1; y < height; y += 4) {
            DoubleKeyboardActivityTest.touch(window, MotionEvent.ACTION_MOVE, x, board[1] + y);
            // The strings sound from the top down: those played so far are always 1..n.
            int played = 0;
            while (played < 6 && pool.wasPathPlayed("string_" + (played + 1) + ".ogg")) played++;
            for (int s = played + 1; s <= 6; s++) assertTrue("string " + s + " before " + played, !pool.wasPathPlayed("string_" + s + ".ogg"));
            reached = played;
        }
        DoubleKeyboardActivityTest.touch(window, MotionEvent.ACTION_UP, x, board[1] + height - 1);
        // reached holds the prefix length after the last move, so 6 means every string sounded
        // during the slide.
        assertEquals(6, reached);
    }
}

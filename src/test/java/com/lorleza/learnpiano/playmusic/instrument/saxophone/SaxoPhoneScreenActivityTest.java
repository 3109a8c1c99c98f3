/*
 * Checks every key of the saxophone screen against the sound sample it plays, reading the
 * activity's SoundPool through its Robolectric shadow. The two arrays run in parallel, so each
 * index in buttons pairs with the same index in notes.
 */
package com.lorleza.learnpiano.playmusic.instrument.saxophone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lorleza.learnpiano.playmusic.instrument.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class SaxoPhoneScreenActivityTest {

    @Test
    public void eachKeyPlaysItsNote() {
        SaxoPhoneScreenActivity activity = Robolectric.setupActivity(SaxoPhoneScreenActivity.class);
        ShadowSoundPool pool = shadowOf(activity.soundPool);
        // Buttons in layout order and the sample each one's index picks (1 -> b1, 2..8 -> b6..b12,
        // 9..12 -> b2..b5).
        int[] buttons = {R.id.midi, R.id.div, R.id.MI, R.id.RE, R.id.DO, R.id.SI, R.id.LA, R.id.SOL,
                R.id.FA, R.id.MI2, R.id.RE2, R.id.DO2};
        int[] notes = {R.raw.b1, R.raw.b6, R.raw.b7, R.raw.b8, R.raw.b9, R.raw.b10, R.raw.b11, R.raw.b12,
                R.raw.b2, R.raw.b3, R.raw.b4, R.raw.b5};
        for (int i = 0; i < buttons.length; i++) {
            // Clearing before each press keeps an earlier key's sample from satisfying this key's
            // check.
            pool.clearPlayed();
            assertFalse(pool.wasResourcePlayed(notes[i]));
            activity.findViewById(buttons[i]).performClick();
            // The message counts keys from 1, matching the mapping above.
            assertTrue("button " + (i + 1), pool.wasResourcePlayed(notes[i]));
        }
    }
}

/*
 * Checks that once Dm is chosen, tapping strings 1 and 2 plays neither their open samples nor G's
 * samples. It uses the asset-matching SoundPool shadow so played samples can be checked by asset
 * path.
 */
package com.lorleza.learnpiano.playmusic.instrument.guitar;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.lorleza.learnpiano.playmusic.instrument.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class GuitarMutedStringTest {

    /** Under Dm strings 1 and 2 are muted: a tap sounds nothing there, as a slide onto them does. */
    @Test
    @Config(shadows = GuitarScreenActivityTest.AssetSoundPool.class)
    public void tappedMutedStringsPlayNothing() throws InterruptedException {
        GuitarScreenActivity activity = GuitarScreenActivityTest.openWithStringsLoaded();
        ShadowSoundPool pool = shadowOf(activity.soundPool);
        // G loads its samples when first chosen; then Dm.
        activity.findViewById(R.id.g_pkms).performClick();
        activity.findViewById(R.id.dm_pkms).performClick();
        // Cleared after both chord clicks so only sounds caused by the taps below count.
        pool.clearPlayed();

        for (View string : new View[] {activity.string1View, activity.string2View}) {
            GuitarScreenActivityTest.tap(string);
        }

        // Both the open-string samples and G's samples are checked, so the test fails whether a
        // muted tap fell back to the open string or to the previously chosen G.
        for (String sample : new String[] {"g_1.ogg", "g_2.ogg", "string_1.ogg", "string_2.ogg"}) {
            assertFalse(sample, pool.wasPathPlayed(sample));
        }
    }
}

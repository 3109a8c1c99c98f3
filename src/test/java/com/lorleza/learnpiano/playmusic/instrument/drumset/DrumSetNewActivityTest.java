/*
 * Checks two behaviours of the drum screen through Robolectric shadows. Each pad view must play
 * its own raw sound through the activity's SoundPool. With the remote-config value set, the style
 * button must start the drum theme screen. Sounds are read back from ShadowSoundPool's record of
 * played resources. Started screens are read from the activity shadow's queue of started intents.
 */
package com.lorleza.learnpiano.playmusic.instrument.drumset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorleza.learnpiano.playmusic.instrument.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class DrumSetNewActivityTest {

    @Test
    public void eachPadPlaysItsSound() {
        DrumSetNewActivity activity = Robolectric.setupActivity(DrumSetNewActivity.class);
        ShadowSoundPool pool = shadowOf(activity.soundPool);
        // pads and sounds are parallel arrays, so pads[i] must play sounds[i] and both need the
        // same length and order. For example, index 0 (left crash) and index 2 (right crash) both
        // expect crash1, and bell, ride and bass each appear twice.
        int[] pads = {R.id.btn_crash_left, R.id.btn_hithat_open, R.id.btn_crash_right, R.id.img_ride_left,
                R.id.img_bell_left, R.id.btn_tom_left, R.id.btn_tom_center, R.id.btn_tom_right, R.id.img_bell_right,
                R.id.img_ride_right, R.id.img_block, R.id.img_bass_left, R.id.img_snare, R.id.img_bass_right,
                R.id.img_tambourine};
        int[] sounds = {R.raw.crash1, R.raw.hihat_open, R.raw.crash1, R.raw.ride, R.raw.bell, R.raw.tom1,
                R.raw.tom2, R.raw.tom3, R.raw.bell, R.raw.ride, R.raw.block, R.raw.bass, R.raw.snare, R.raw.bass,
                R.raw.tambourine};
        for (int i = 0; i < pads.length; i++) {
            // Clearing before each click makes the check about this pad alone. Without it, a sound
            // already played by an earlier pad with the same resource, such as crash1 at index 0,
            // would let index 2 pass.
            pool.clearPlayed();
            activity.findViewById(pads[i]).performClick();
            assertTrue("pad " + i, pool.wasResourcePlayed(sounds[i]));
        }
    }

    @Test
    public void styleButtonOpensTheDrumThemes() {
        DrumSetNewActivity activity = Robolectric.setupActivity(DrumSetNewActivity.class);
        // Remote config picks what the style button does; 1 opens the themes at once.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("ad_scene_style_screen", 1));
        activity.findViewById(R.id.img_style).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrumThemeActivity.class.getName(), started.getComponent().getClassName());
    }
}

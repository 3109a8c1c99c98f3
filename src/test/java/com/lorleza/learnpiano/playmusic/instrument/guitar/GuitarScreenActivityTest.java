package com.lorleza.learnpiano.playmusic.instrument.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.lorleza.learnpiano.playmusic.instrument.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class GuitarScreenActivityTest {

    /**
     * Robolectric leaves SoundPool's load from an asset descriptor to a native call that answers 0.
     * This pool names each such sample by the asset whose bytes it holds and tracks it by that path.
     */
    @Implements(SoundPool.class)
    public static class AssetSoundPool extends ShadowSoundPool {
        @Implementation
        protected int load(AssetFileDescriptor afd, int priority) throws IOException {
            ByteBuffer bytes = ByteBuffer.allocate((int) afd.getLength());
            new FileInputStream(afd.getFileDescriptor()).getChannel().read(bytes, afd.getStartOffset());
            AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
            for (String name : assets.list("")) {
                if (!name.endsWith(".ogg")) continue;
                try (InputStream in = assets.open(name)) {
                    if (Arrays.equals(bytes.array(), in.readAllBytes())) return load(name, priority);
                }
            }
            return 0;
        }
    }

    static void tap(View string) {
        string.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /**
     * The guitar screen, once the pool (AssetSoundPool) reports the six open-string samples loaded;
     * the strings and chords then respond.
     */
    static GuitarScreenActivity openWithStringsLoaded() throws InterruptedException {
        GuitarScreenActivity activity = Robolectric.setupActivity(GuitarScreenActivity.class);
        activity.loaderThread.join(2000);
        ShadowSoundPool pool = shadowOf(activity.soundPool);
        for (int i = 1; i <= 6; i++) pool.notifyPathLoaded("string_" + i + ".ogg", true);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    @Config(shadows = AssetSoundPool.class)
    public void aChosenChordPlaysItsSamplesOnItsStrings() throws InterruptedException {
        GuitarScreenActivity activity = openWithStringsLoaded();
        ShadowSoundPool pool = shadowOf(activity.soundPool);
        tap(activity.string3View);
        assertTrue(pool.wasPathPlayed("string_3.ogg"));

        // Am sounds strings 3, 4 and 5 from its own samples; strings 2 and 6 stay open.
        activity.findViewById(R.id.am_pkms).performClick();
        pool.clearPlayed();
        View[] strings = {activity.string2View, activity.string3View, activity.string4View,
                activity.string5View, activity.string6View};
        for (View s : strings) tap(s);
        for (String played : new String[] {"am_3.ogg", "am_4.ogg", "am_5.ogg", "string_2.ogg", "string_6.ogg"}) {
            assertTrue(played, pool.wasPathPlayed(played));
        }
        assertFalse(pool.wasPathPlayed("string_3.ogg"));

        // Choosing G turns Am off: one chord at a time, and string 1 sounds G's sample.
        activity.findViewById(R.id.g_pkms).performClick();
        assertEquals(0, activity.amChordOn);
        tap(activity.string1View);
        assertTrue(pool.wasPathPlayed("g_1.ogg"));
    }

    @Test
    public void styleButtonOpensTheGuitarThemes() {
        GuitarScreenActivity activity = Robolectric.setupActivity(GuitarScreenActivity.class);
        // Remote config picks what the style button does; 1 opens the themes at once.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("ad_scene_style_screen", 1));
        activity.findViewById(R.id.btn_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuitarThemeActivity.class.getName(), started.getComponent().getClassName());
    }
}

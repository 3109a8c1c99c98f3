package com.lorleza.learnpiano.playmusic.instrument.guitar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorleza.learnpiano.playmusic.instrument.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuitarScreenActivityTest {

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

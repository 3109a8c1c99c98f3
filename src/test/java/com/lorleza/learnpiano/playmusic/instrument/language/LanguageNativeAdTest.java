/*
 * Sets a remote config default for the ads key that enables one NativeCustom1 position and has
 * AdsConfig parse it. It then opens LanguageActivity as the splash screen opens it, and checks
 * that the native slot is visible with a single child that holds the ad library's loading shimmer
 * and ad label. The After method resets the ads default to an empty object and parses it again, so
 * the enabled position does not carry over into other tests.
 */
package com.lorleza.learnpiano.playmusic.instrument.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.StartProgram;
import com.tech.libAds.config.AdsConfig;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageNativeAdTest {

    @After
    public void noAdPositions() {
        // An empty JSON object under the ads key leaves no ad positions once it is parsed again
        // below.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("ads", "{}"));
        AdsConfig.INSTANCE.ensureAdsParsed();
    }

    /**
     * When the ads config serves a NativeCustom1 position on the language screen, the screen opens
     * with that position's loading layout in its native slot (no ad is served here).
     */
    @Test
    public void aNativePositionOnTheLanguageScreenShowsItsLoadingLayout() {
        // The splash activity returned here serves as the context of the intent that opens the
        // language screen below.
        Activity splash = StartProgram.launch(1);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("ads",
                "{\"nativeBannerAds\":{\"positions\":[{\"type\":\"NativeCustom1\",\"unitId\":\"native-unit\","
                        + "\"nameSpace\":\"piano_banner_language_3\",\"isEnable\":true}]}}"));
        // Parsing happens after the default is set and before the language screen is built, so the
        // new position is already in AdsConfig when the screen sets up its slot.
        AdsConfig.INSTANCE.ensureAdsParsed();

        Activity language = Robolectric.buildActivity(LanguageActivity.class,
                new Intent(splash, LanguageActivity.class).putExtra("splash_open", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout slot = language.findViewById(R.id.fl_language_native);
        assertEquals(View.VISIBLE, slot.getVisibility());
        // Exactly one child: the position's loading layout, since no ad is delivered in this test.
        assertEquals(1, slot.getChildCount());
        assertNotNull(slot.getChildAt(0).findViewById(com.tech.libAds.R.id.shimmer));
        assertNotNull(slot.getChildAt(0).findViewById(com.tech.libAds.R.id.tvAd));
    }
}

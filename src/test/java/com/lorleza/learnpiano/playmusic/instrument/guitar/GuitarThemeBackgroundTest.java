package com.lorleza.learnpiano.playmusic.instrument.guitar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorleza.learnpiano.playmusic.instrument.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GuitarThemeBackgroundTest {

    /**
     * Glide decodes on its own threads and posts back; waits until the view's last request has put
     * that picture in the view, and gives the picture it loaded.
     */
    private static Object shownPicture(ImageView view, int picture) throws Exception {
        Object loaded = null;
        for (int i = 0; i < 500 && !Integer.valueOf(picture).equals(loaded); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Request request = (Request) view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            if (request != null && request.isComplete() && view.getDrawable() != null) {
                Field model = request.getClass().getDeclaredField("model");
                model.setAccessible(true);
                loaded = model.get(request);
            }
            Thread.sleep(10);
        }
        return loaded;
    }

    /**
     * With the shipped Remote Config defaults the style button opens the guitar themes; the theme
     * applied there comes back as the guitar's background, loaded through Glide.
     */
    @Test
    public void theStyleButtonReachesTheThemesAndTheAppliedThemeIsTheBackground() throws Exception {
        GuitarScreenActivity guitar = Robolectric.setupActivity(GuitarScreenActivity.class);
        ImageView background = guitar.findViewById(R.id.img_bg);
        assertEquals(R.drawable.bg_guitar_1, shownPicture(background, R.drawable.bg_guitar_1));

        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
        guitar.findViewById(R.id.btn_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(guitar).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(GuitarThemeActivity.class.getName(), started.intent.getComponent().getClassName());

        GuitarThemeActivity themes = Robolectric.buildActivity(GuitarThemeActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = themes.findViewById(R.id.recyclerview);
        list.measure(2000, 400);
        list.layout(0, 0, 2000, 400);
        // With ads unfilled the ad row leaves the list once the layout pass is over.
        shadowOf(Looper.getMainLooper()).idle();
        themes.adapter.setSelectedPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(2000, 400);
        list.layout(0, 0, 2000, 400);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvApplyThemePiano).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(guitar).receiveResult(started.intent, Activity.RESULT_OK, new Intent());

        assertEquals(R.drawable.bg_guitar_2, shownPicture(background, R.drawable.bg_guitar_2));
    }
}

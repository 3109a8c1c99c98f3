package com.lorleza.learnpiano.playmusic.instrument.playpiano.prirenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.tech.libAds.AdsSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrireNixActivityTest {

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvStyleName);
            if (title != null && name.contentEquals(title.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void aFreeStyleAppliesAndARewardedOneStaysLocked() {
        AdsSDK.setPremiumApp(false);
        Application app = RuntimeEnvironment.getApplication();
        PrireNixActivity activity = Robolectric.buildActivity(PrireNixActivity.class,
                new Intent(app, PrireNixActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rvStyles);
        list.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 960, 540);

        // The two styles of themes.json, and for an unpaid user a native ad slot after the first.
        // The ads config names no native position, so no ad is asked for and none fails: the
        // slot stays, empty (a failed load would drop it through StylesAdCallback).
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(activity.adapter.getAdViewType(), list.getAdapter().getItemViewType(1));
        assertEquals(0, ((android.view.ViewGroup) list.getChildAt(1).findViewById(R.id.nativeAdView)).getChildCount());
        View night = row(list, "Night");
        assertNotNull(night);
        assertEquals(View.VISIBLE, night.findViewById(R.id.ivReward).getVisibility());
        assertEquals(View.GONE, night.findViewById(R.id.btnApply).getVisibility());

        // The rewarded style asks for an ad; watching gets none (no fill): the loading ends and,
        // unpaid and with no reward, it is not applied.
        night.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.itemWatchAd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, unlock.findViewById(R.id.layoutLoadingRewardedAd).getVisibility());
        assertFalse(activity.isFinishing());
        assertEquals(0, app.getSharedPreferences("SHARE_PREFERENCES", Context.MODE_PRIVATE).getInt("PREF_THEME_PIANO", 0));
        unlock.dismiss();

        // The free style applies: it is stored and goes back to the piano as changed.
        View free = row(list, "Default");
        assertEquals(View.VISIBLE, free.findViewById(R.id.btnApply).getVisibility());
        free.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(1, app.getSharedPreferences("SHARE_PREFERENCES", Context.MODE_PRIVATE).getInt("PREF_THEME_PIANO", 0));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("EXTRA_STYLE_CHANGED", false));
    }
}

/*
 * Handles taps for the drum screen, with one listener instance per control and the index given at
 * construction choosing what `onClick` does. Indices 0 to 13 and any unmatched value each flash
 * one pad view with the activity's shared animation and play that pad's sound through the
 * activity's `SoundPool`. Index 14 opens the drum theme screen, possibly behind an interstitial,
 * based on a Remote Config value. Index 15 opens a store listing and logs an analytics event. The
 * activity's views, sound ids, animation and pool are read at click time, so they must be set
 * before the first tap.
 */
package app.drum.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.drumset.DrumSetNewActivity;
import com.lorleza.learnpiano.playmusic.instrument.drumset.DrumThemeActivity;
import com.tech.libAds.ad.inter.InterAds;

import app.analytics.AnalyticsLogger;
import ads.AdConfig;

public final class DrumSetClickListener implements View.OnClickListener {
    /**
     * Fixed branch selector: 0 to 13 are pads, 14 is the style button, 15 is the store link, and
     * any other value falls through to the open hi-hat.
     */
    public final int index;
    /**
     * The screen whose fields every branch reads directly.
     */
    public final DrumSetNewActivity activity;

    public DrumSetClickListener(DrumSetNewActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A local copy, so the interstitial callback in case 14 captures the activity rather than
        // this listener.
        DrumSetNewActivity activity = this.activity;
        switch (this.index) {
            case 0:
                // Every pad starts the same `Animation` object, so tapping a second pad restarts
                // that shared animation on the new view.
                activity.crashRightView.startAnimation(activity.drumAnimation);
                // The arguments are full left and right volume, priority 0, loop 0 (play once) and
                // rate 1.0 (normal pitch); every pad branch uses these same values.
                activity.soundPool.play(activity.crashRightSound, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
            case 1:
                activity.rideLeftView.startAnimation(activity.drumAnimation);
                activity.soundPool.play(activity.rideLeftSound, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
            case 2:
                activity.bellLeftView.startAnimation(activity.drumAnimation);
                activity.soundPool.play(activity.bellLeftSound, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
            case 3:
                activity.tomLeftView.startAnimation(activity.drumAnimation);
                activity.soundPool.play(activity.tomLeftSound, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
            case 4:
                activity.tomCenterView.startAnimation(activity.drumAnimation);
                activity.soundPool.play(activity.tomCenterSound, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
            case 5:
                activity.tomRightView.startAnimation(activity.drumAnimation);
                activity.soundPool.play(activity.tomRightSound, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
            case 6:
                activity.bellRightView.startAnimation(activity.drumAnimation);
                activity.soundPool.play(activity.bellRightSound, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
            case 7:
                activity.rideRightView.startAnimation(activity.drumAnimation);
                activity.soundPool.play(activity.rideRightSound, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
            case 8:
                activity.crashLeftView.startAnimation(activity.drumAnimation);
                activity.soundPool.play(activity.crashLeftSound, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
            case 9:
                activity.blockView.startAnimation(activity.drumAnimation);
                activity.soundPool.play(activity.blockSound, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
            case 10:
                activity.bassLeftView.startAnimation(activity.drumAnimation);
                activity.soundPool.play(activity.bassLeftSound, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
            case 11:
                activity.snareView.startAnimation(activity.drumAnimation);
                activity.soundPool.play(activity.snareSound, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
            case 12:
                activity.bassRightView.startAnimation(activity.drumAnimation);
                activity.soundPool.play(activity.bassRightSound, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
            case 13:
                activity.tambourineView.startAnimation(activity.drumAnimation);
                activity.soundPool.play(activity.tambourineSound, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
            case 14:
                AnalyticsLogger.logEvent("SCREEN_DRUM_CLICK_BTN_STYLE");
                int adScene;
                try {
                    FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
                    // Remote Config returns a long, which is narrowed to `int` here.
                    adScene = (int) instance.getLong("ad_scene_style_screen");
                } catch (Exception e) {
                    e.printStackTrace();
                    // If reading the config fails, the code falls back to 2, which takes the
                    // interstitial path.
                    adScene = 2;
                }
                // A value of 1 opens the theme screen directly and 2 opens it after the
                // interstitial. Any other value, for example 0, opens nothing.
                if (adScene != 1) {
                    if (adScene == 2) {
                        // The screen opens inside the callback, so it starts only once `InterAds`
                        // invokes that callback. The lambda returns `Unit` because the callback is
                        // a Kotlin function type.
                        InterAds.showInter("inter_screen_drum_button_style", () -> { activity.startActivityForResult(new Intent(activity, DrumThemeActivity.class), 245); return kotlin.Unit.INSTANCE; });
                    }
                } else {
                    // Request code 245 must match the code the activity checks when the theme
                    // screen returns.
                    activity.startActivityForResult(new Intent(activity, DrumThemeActivity.class), 245);
                }
                break;
            case 15:
                activity.getClass();
                try {
                    String identifier = "com.realdrum.drumset.drumapp.beatmaker.music.instruments.drumkit";
                    // `ActivityNotFoundException` from this call is caught below, so a device with
                    // no store handler gets a toast instead of a crash.
                    AdConfig.openAppInStore(activity, identifier);
                } catch (ActivityNotFoundException e) {
                    // The click is still logged below even when no store app can handle the link.
                    Toast.makeText(activity, R.string.no_application_found, Toast.LENGTH_SHORT).show();
                }
                // The event is logged with an empty bundle, so it carries no parameters.
                Bundle bundle = new Bundle();
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                mFirebaseAnalytics.logEvent("event_user_click_cross_ad_on_drum", bundle);
                break;
            default:
                // Reached for any index outside 0 to 15, including negatives.
                activity.hihatOpenView.startAnimation(activity.drumAnimation);
                activity.soundPool.play(activity.hihatOpenSound, 1.0f, 1.0f, 0, 0, 1.0f);
                break;
        }
    }
}

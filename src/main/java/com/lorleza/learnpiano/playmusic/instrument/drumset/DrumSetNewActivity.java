/*
 * Runs a landscape, fullscreen drum kit screen. onCreate binds fifteen pad image views and loads
 * fifteen samples into one SoundPool. It then attaches a DrumSetClickListener with an integer code
 * to each pad and to two extra controls, shows a bottom banner ad, and applies the saved theme.
 * Sound IDs, views and drumAnimation are public fields, and each click listener receives this
 * activity. applyTheme loads the saved DrumTheme's images over the current ones and runs again
 * whenever a result comes back, and the SoundPool is released on finish and again on destroy.
 */
package com.lorleza.learnpiano.playmusic.instrument.drumset;


import app.drum.ui.DrumSetClickListener;
import app.drum.ui.DrumThemes;

import app.analytics.AnalyticsLogger;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity;
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity;
import com.lorleza.learnpiano.playmusic.instrument.model.DrumTheme;
import com.tech.libAds.ad.bannerNative.BannerNativeAds;

import androidx.activity.result.contract.ActivityResultContracts;

import app.prefs.AppPrefs;

import app.core.RemoteConfigHelper;

public class DrumSetNewActivity extends BaseActivity {

    /**
     * Registration has to happen before the activity reaches CREATED, and the constructor
     * guarantees that. The callback re-applies the saved theme for any result.
     */
    public DrumSetNewActivity() {
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> applyTheme());
    }


    public final static int UNSET = 0;

    public SoundPool soundPool;

    /**
     * These hold the sound IDs returned by SoundPool.load and stay -1 until onCreate loads them.
     * The left/right pairs of crash, bass, bell and ride load the same sample file but get
     * separate IDs.
     */
    public int crashLeftSound   = -1,
                rideLeftSound    = -1,
                blockSound       = -1,
                bassLeftSound    = -1,
                snareSound       = -1,
                bassRightSound   = -1,
                tambourineSound  = -1,
                hihatOpenSound   = -1,
                crashRightSound  = -1,
                rideRightSound   = -1,
                bellLeftSound    = -1,
                tomLeftSound     = -1,
                tomCenterSound   = -1,
                tomRightSound    = -1,
                bellRightSound   = -1;

    /**
     * These stay null until onCreate binds them after setContentView; bgView is the background and
     * the rest are pads.
     */
    public ImageView bgView,
                      crashLeftView,
                      hihatOpenView,
                      crashRightView,
                      rideLeftView,
                      bellLeftView,
                      tomLeftView,
                      tomCenterView,
                      tomRightView,
                      bellRightView,
                      rideRightView,
                      blockView,
                      bassLeftView,
                      snareView,
                      bassRightView,
                      tambourineView;
    /**
     * Loaded in onCreate from R.anim.drum_animation; this class never starts it.
     */
    public Animation drumAnimation;
    public FrameLayout adLayout;

    /**
     * Loads each of the theme's sixteen images into its matching view through Glide. When no theme
     * is saved it returns early and leaves the current images. Any exception is caught and
     * printed, so a failure part-way leaves the earlier views themed and the later ones unchanged.
     */
    public void applyTheme() {
        try {
            final DrumTheme theme = DrumThemes.loadSavedTheme(this);
            if (theme == null) {
                return;
            }

            Glide.with(this)
                    .load(theme.getBg())
                    .into(bgView);
            Glide.with(this)
                    .load(theme.getCrash_left())
                    .into(crashLeftView);
            Glide.with(this)
                    .load(theme.getHihat_open())
                    .into(hihatOpenView);
            Glide.with(this)
                    .load(theme.getCrash_right())
                    .into(crashRightView);
            Glide.with(this)
                    .load(theme.getRide_left())
                    .into(rideLeftView);
            Glide.with(this)
                    .load(theme.getBell_left())
                    .into(bellLeftView);
            Glide.with(this)
                    .load(theme.getTom_left())
                    .into(tomLeftView);
            Glide.with(this)
                    .load(theme.getTom_center())
                    .into(tomCenterView);
            Glide.with(this)
                    .load(theme.getTom_right())
                    .into(tomRightView);
            Glide.with(this)
                    .load(theme.getBell_right())
                    .into(bellRightView);
            Glide.with(this)
                    .load(theme.getRide_right())
                    .into(rideRightView);
            Glide.with(this)
                    .load(theme.getBlock())
                    .into(blockView);
            Glide.with(this)
                    .load(theme.getBass_left())
                    .into(bassLeftView);
            Glide.with(this)
                    .load(theme.getSnare())
                    .into(snareView);
            Glide.with(this)
                    .load(theme.getBass_right())
                    .into(bassRightView);
            Glide.with(this)
                    .load(theme.getTambourine())
                    .into(tambourineView);
        } catch (Exception ignore) { ignore.printStackTrace(); }
    }

    /**
     * Releasing the pool before the base finish frees its audio streams as soon as the screen is
     * closed.
     */
    @Override
    public void finish() {
        if (soundPool != null) {
            soundPool.release();
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Covers destruction without finish, such as recreation. Releasing twice is harmless.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 245 triggers a reload. The result code and data are ignored, so even a
        // cancelled result re-applies the theme.
        if (requestCode == 245) {
            applyTheme();
        }
    }

    /**
     * When the launching intent carries EXTRA_NOTIFY set to true, back opens HomeActivity before
     * finishing; otherwise it only finishes. super.onBackPressed is never called, so finish here
     * is the only way out.
     */
    @Override
    public void onBackPressed() {
        boolean notify = false;
        Intent  intent = getIntent();
        if (intent != null) {
            notify = intent.getBooleanExtra("EXTRA_NOTIFY", false);
        }
        if (notify) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drumset_new);

        // Mode 1 is logged under its own screen name, separate from every other mode.
        if (AppPrefs.getInstance(this).getMode() == 1) {
            AnalyticsLogger.logScreenView("SCREEN_DRUM_FO");
        } else {
            AnalyticsLogger.logScreenView("SCREEN_DRUM");
        }

        RemoteConfigHelper.initRemoteConfig(this);

        // Forces landscape and hides the status bar.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        drumAnimation = AnimationUtils.loadAnimation(DrumSetNewActivity.this, R.anim.drum_animation);
        // At most two streams play at once, so a third hit while two are still sounding stops one
        // of them.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);

        adLayout = findViewById(R.id.layoutAdBottom);

        crashLeftView = findViewById(R.id.img_crash_left);
        hihatOpenView  = findViewById(R.id.img_hihat_open);
        crashRightView = findViewById(R.id.img_crash_right);
        rideLeftView   = findViewById(R.id.img_ride_left);
        bellLeftView   = findViewById(R.id.img_bell_left);
        tomLeftView    = findViewById(R.id.img_tom_left);
        tomCenterView  = findViewById(R.id.img_tom_center);
        tomRightView   = findViewById(R.id.img_tom_right);
        bellRightView  = findViewById(R.id.img_bell_right);
        rideRightView  = findViewById(R.id.img_ride_right);
        blockView      = findViewById(R.id.img_block);
        bassLeftView   = findViewById(R.id.img_bass_left);
        snareView      = findViewById(R.id.img_snare);
        bassRightView  = findViewById(R.id.img_bass_right);
        tambourineView = findViewById(R.id.img_tambourine);
        bgView = findViewById(R.id.img_bg);
        
        // Shows a default background at once; applyTheme at the end of onCreate replaces it when a
        // theme is saved.
        Glide.with(this)
                .load(R.drawable.bg_drum_1)
                .into(bgView);

        // Loading is asynchronous: an ID comes back at once, but playing it before its sample
        // finishes loading produces no sound. Every sample gets priority 1.
        crashLeftSound  = soundPool.load(this, R.raw.crash1,     1);
        hihatOpenSound  = soundPool.load(this, R.raw.hihat_open, 1);
        crashRightSound = soundPool.load(this, R.raw.crash1,     1);
        rideRightSound  = soundPool.load(this, R.raw.ride,       1);
        bellLeftSound   = soundPool.load(this, R.raw.bell,       1);
        tomLeftSound    = soundPool.load(this, R.raw.tom1,       1);
        tomCenterSound  = soundPool.load(this, R.raw.tom2,       1);
        tomRightSound   = soundPool.load(this, R.raw.tom3,       1);
        bellRightSound  = soundPool.load(this, R.raw.bell,       1);
        rideLeftSound   = soundPool.load(this, R.raw.ride,       1);
        blockSound      = soundPool.load(this, R.raw.block,      1);
        bassLeftSound   = soundPool.load(this, R.raw.bass,       1);
        snareSound      = soundPool.load(this, R.raw.snare,      1);
        bassRightSound  = soundPool.load(this, R.raw.bass,       1);
        tambourineSound = soundPool.load(this, R.raw.tambourine, 1);

        // Codes 0 to 16 are each used exactly once. The crashes, the hi-hat and the three toms
        // take their clicks on separate btn_ views, while the other pads use their image views
        // directly.
        findViewById(R.id.btn_crash_left).setOnClickListener(new DrumSetClickListener(this, 8));
        findViewById(R.id.btn_hithat_open).setOnClickListener(new DrumSetClickListener(this, 16));
        findViewById(R.id.btn_crash_right).setOnClickListener(new DrumSetClickListener(this, 0));
        rideLeftView.setOnClickListener(new DrumSetClickListener(this, 1));
        bellLeftView.setOnClickListener(new DrumSetClickListener(this, 2));
        findViewById(R.id.btn_tom_left).setOnClickListener(new DrumSetClickListener(this, 3));
        findViewById(R.id.btn_tom_center).setOnClickListener(new DrumSetClickListener(this, 4));
        findViewById(R.id.btn_tom_right).setOnClickListener(new DrumSetClickListener(this, 5));
        bellRightView.setOnClickListener(new DrumSetClickListener(this, 6));
        rideRightView.setOnClickListener(new DrumSetClickListener(this, 7));
        blockView.setOnClickListener(new DrumSetClickListener(this, 9));
        bassLeftView.setOnClickListener(new DrumSetClickListener(this, 10));
        snareView.setOnClickListener(new DrumSetClickListener(this, 11));
        bassRightView.setOnClickListener(new DrumSetClickListener(this, 12));
        tambourineView.setOnClickListener(new DrumSetClickListener(this, 13));
        // Codes 14 and 15 go to the style and cross-ad images rather than to drum pads.
        findViewById(R.id.img_style).setOnClickListener(new DrumSetClickListener(this, 14));
        findViewById(R.id.img_cross_ad).setOnClickListener(new DrumSetClickListener(this, 15));

        // Uses this screen's banner placement key, with the last argument left null.
        BannerNativeAds.show(adLayout, "space_screen_drum_banner",null);
        // Runs after every view is bound, so the saved theme can replace the default background.
        applyTheme();

        AnalyticsLogger.logScreenEvent("screen_drumset");
    }

    @Override
    public void onResume() {
        super.onResume();
        
        // On each resume, starts loading a native ad for this key only if one isn't already ready,
        // so repeated resumes do not start duplicate loads.
        String key = "space_screen_style_guitar_drum_native";
        if(!BannerNativeAds.isAdReady(key)){
            BannerNativeAds.load(key,null);
        }
    }
}

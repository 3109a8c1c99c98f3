/*
 * Runs the guitar screen, where six string views play SoundPool samples when tapped or when a
 * finger slides across them, and eight chord buttons choose which sample each string plays.
 * onCreate builds the SoundPool and starts a SoundLoader thread given this activity, sets this
 * activity as touch listener on the strings and the guitar layout, and sets up the background,
 * analytics and a banner ad. Chords_click keeps at most one chord flag at 1, swaps button images
 * and overlay alpha, and loads a chord's samples the first time it is chosen. onTouch reads those
 * same flags on every hit to pick a sample ID, and both methods act only while chordsMode is 1.
 * The pool is released when the screen finishes or is destroyed.
 */
package com.lorleza.learnpiano.playmusic.instrument.guitar;

import app.action.DispatchHandler;

import app.popup.ClickDispatcher;

import helper.SoundLoader;
import helper.SoundLoadListener;
import helper.SystemUiVisibilityListener;
import helper.ThemePreferences;

import app.analytics.AnalyticsLogger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity;
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel;
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity;
import com.tech.libAds.ad.bannerNative.BannerNativeAds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import contract.ResultContract;

import app.prefs.AppPrefs;

import app.core.RemoteConfigHelper;

/**
 * The activity is its own touch listener for all six string views and the guitar layout, so every
 * touch lands in onTouch. All touch and chord state lives in the int fields below, with 1 meaning
 * set and 0 meaning clear.
 */
public class GuitarScreenActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * Each stringNTouched is 1 while a sliding pointer sits inside that string's band, so a move
     * sounds the string once on entry and not again until the pointer leaves. The chord flags
     * placed between them are 1 only for the selected chord, and Chords_click leaves at most one
     * of them at 1.
     */
    public int string1Touched = 0;
    public int amChordOn = 0;

    public int string2Touched = 0;
    public int bmChordOn = 0;

    public int string3Touched = 0;
    public int cChordOn = 0;

    public int string4Touched = 0;
    public int dmChordOn = 0;

    public int string5Touched = 0;
    public int eChordOn = 0;
    public int emChordOn = 0;

    public int string6Touched = 0;
    public int fChordOn = 0;
    public int gChordOn = 0;

    /**
     * Chords_click and onTouch both do nothing unless this is 1, and neither method changes it.
     */
    public int chordsMode = 0;
    /**
     * Set to 1 when a second pointer is handled and back to 0 on any pointer-up. While it is 1,
     * sliding the first pointer plays nothing.
     */
    public int multiTouchActive = 0;

    /**
     * Shared by loadSound, onTouch and the load-complete listener. Released in both finish and
     * onDestroy.
     */
    public SoundPool soundPool;

    public int defaultSound1, defaultSound2, defaultSound3, defaultSound4, defaultSound5, defaultSound6;

    /**
     * Sample IDs per chord, suffixed by string number. A chord has fields only for some strings,
     * and onTouch plays the default sample, or nothing, on the rest. Each stays 0 until
     * Chords_click first loads that chord.
     */
    public int amSound3, amSound4, amSound5;
    public int bmSound2, bmSound3, bmSound4, bmSound5, bmSound6;
    public int cSound2, cSound3, cSound5;
    public int dmSound4, dmSound5, dmSound6;
    public int eSound2, eSound3, eSound4;
    public int emSound2, emSound3;
    public int fSound1, fSound2, fSound3, fSound4, fSound5, fSound6;
    public int gSound1, gSound2, gSound6;

    public View guitarLayoutView;
    public View string1View;
    public View string2View;
    public View string3View;
    public View string4View;
    public View string5View;
    public View string6View;
    public View chordsMenuView;

    /**
     * The eight chord buttons are clicked through Chords_click. The two overlay images are only
     * dimmed to 0.3 or set back to full alpha there.
     */
    public ImageView amChordImage, bmChordImage, dmChordImage, emChordImage, cChordImage, eChordImage, fChordImage, gChordImage, chordOverlayImage1, chordOverlayImage2;
    public ImageView backgroundImage;

    public FrameLayout loadingLayout;
    public FrameLayout adBottomLayout;
    public int loadState;
    /**
     * Cached once in onCreate and read by onResume for its version check.
     */
    public int sdkVersion;

    /**
     * Display size in pixels, taken in onCreate. Only the width is used, to decide whether the Am
     * button is resized.
     */
    public float screenWidth, screenHeight;
    /**
     * Started at the end of sound setup in onCreate, and cancelled in finish.
     */
    public SoundLoader loaderThread;
    public AssetManager assets;

    /**
     * Loaded on the first setAnim call and reused for every string after that.
     */
    public Animation shakeAnimation;

    public static final int DEFAULT_STATE = 0;

    /**
     * Registration happens while the activity is being built, because activity-result
     * registrations must be made before the activity reaches the started state. The callback is a
     * DispatchHandler built from this activity and 15.
     */
    public GuitarScreenActivity() {
        registerForActivityResult(new ResultContract(1), (androidx.activity.result.ActivityResultCallback) new DispatchHandler(this, 15));
    }


    /**
     * Click handler shared by the chord buttons. The lint suppression allows the switch on R.id
     * values, which lint flags because those ids may not be constants in every module.
     */
    @SuppressLint("NonConstantResourceId")
    public void Chords_click(View v) {
        // With chordsMode at 0 a click changes no image, flag, alpha or sound.
        if (chordsMode == 1) {

            // Puts whichever chord is currently on back to its normal image before the click is
            // handled. At most one flag is 1, so at most one of these runs. Tapping the same chord
            // shows it normal and then turns it off below, while tapping a different chord moves
            // the highlight from the old button to the new one.
            if (amChordOn == 1) {
                amChordImage.setImageResource(R.drawable.ic_guitar_am_normal);
            }
            if (bmChordOn == 1) {
                bmChordImage.setImageResource(R.drawable.ic_guitar_bm_normal);
            }
            if (dmChordOn == 1) {
                dmChordImage.setImageResource(R.drawable.ic_guitar_dm_normal);
            }
            if (emChordOn == 1) {
                emChordImage.setImageResource(R.drawable.ic_guitar_em_normal);
            }
            if (cChordOn == 1) {
                cChordImage.setImageResource(R.drawable.ic_guitar_c_normal);
            }
            if (eChordOn == 1) {
                eChordImage.setImageResource(R.drawable.ic_guitar_e_normal);
            }
            if (fChordOn == 1) {
                fChordImage.setImageResource(R.drawable.ic_guitar_f_normal);
            }
            if (gChordOn == 1) {
                gChordImage.setImageResource(R.drawable.ic_guitar_g_normal);
            }
            // Dispatches on the clicked view's id. A click from any view other than the eight
            // chord buttons matches no case and sets no flag.
            switch (v.getId()) {
                case R.id.am_pkms:
                    // Selecting a chord sets its own flag and clears the other seven. After any
                    // selection exactly one flag is 1, which is what onTouch relies on.
                    if (amChordOn == 0) {
                        amChordImage.setImageResource(R.drawable.ic_guitar_am_press);
                        // Am, Bm and C dim the first overlay to 0.3 and keep the second at full.
                        // Dm dims both, and E, Em, F and G keep both at full. Every selection sets
                        // both alphas, so the overlays always match the chord chosen last.
                        chordOverlayImage1.setAlpha(0.3f);
                        chordOverlayImage2.setAlpha(1f);
                        amChordOn = 1;
                        bmChordOn = 0;
                        dmChordOn = 0;
                        emChordOn = 0;
                        cChordOn = 0;
                        eChordOn = 0;
                        fChordOn = 0;
                        gChordOn = 0;

                        // The three Am samples load only on the first selection. The test reads
                        // just the first ID, which is 0 until a load is tried. loadSound returns
                        // -1 on failure, and -1 also passes this test as loaded, so a failed file
                        // is not tried again on later selections.
                        if (amSound3 == 0) {
                            amSound3 = loadSound("am_3.ogg");
                            amSound4 = loadSound("am_4.ogg");
                            amSound5 = loadSound("am_5.ogg");
                        }

                    } else {
                        // Turning Am off restores only the first overlay. The second was left at
                        // full when Am was chosen, so both end at full, as after every
                        // deselection.
                        chordOverlayImage1.setAlpha(1f);
                        amChordOn = 0;
                    }
                    break;
                case R.id.bm_pkms:
                    if (bmChordOn == 0) {
                        bmChordImage.setImageResource(R.drawable.ic_guitar_bm_press);
                        bmChordOn = 1;

                        chordOverlayImage1.setAlpha(0.3f);
                        chordOverlayImage2.setAlpha(1f);

                        amChordOn = 0;
                        dmChordOn = 0;
                        emChordOn = 0;
                        cChordOn = 0;
                        eChordOn = 0;
                        fChordOn = 0;
                        gChordOn = 0;

                        // Bm covers strings 2 to 6, so five files load together on its first
                        // selection.
                        if (bmSound2 == 0) {
                            // loading sound effects
                            bmSound2 = loadSound("bm_2.ogg");
                            bmSound3 = loadSound("bm_3.ogg");
                            bmSound4 = loadSound("bm_4.ogg");
                            bmSound5 = loadSound("bm_5.ogg");
                            bmSound6 = loadSound("bm_6.ogg");
                        }

                    } else {
                        chordOverlayImage1.setAlpha(1f);
                        bmChordOn = 0;
                    }
                    break;
                case R.id.c_pkms:
                    if (cChordOn == 0) {
                        cChordImage.setImageResource(R.drawable.ic_guitar_c_press);
                        chordOverlayImage1.setAlpha(0.3f);
                        chordOverlayImage2.setAlpha(1f);
                        cChordOn = 1;
                        amChordOn = 0;
                        bmChordOn = 0;
                        dmChordOn = 0;
                        emChordOn = 0;
                        eChordOn = 0;
                        fChordOn = 0;
                        gChordOn = 0;

                        // C has samples only for strings 2, 3 and 5. On strings 1, 4 and 6 onTouch
                        // plays nothing on string 1 and the default sample on 4 and 6.
                        if (cSound2 == 0) {
                            // loading sound effects
                            cSound2 = loadSound("c_2.ogg");
                            cSound3 = loadSound("c_3.ogg");
                            cSound5 = loadSound("c_5.ogg");
                        }
                    } else {
                        chordOverlayImage1.setAlpha(1f);
                        cChordOn = 0;
                    }
                    break;
                case R.id.dm_pkms:
                    if (dmChordOn == 0) {
                        dmChordImage.setImageResource(R.drawable.ic_guitar_dm_press);
                        dmChordOn = 1;

                        // Dm is the only chord that dims both overlays.
                        chordOverlayImage1.setAlpha(0.3f);
                        chordOverlayImage2.setAlpha(0.3f);

                        amChordOn = 0;
                        bmChordOn = 0;
                        emChordOn = 0;
                        cChordOn = 0;
                        eChordOn = 0;
                        fChordOn = 0;
                        gChordOn = 0;

                        // Dm loads strings 4 to 6. On string 1 and string 2 onTouch plays nothing
                        // while Dm is on, and on string 3 it plays the default.
                        if (dmSound4 == 0) {
                            // loading sound effects
                            dmSound4 = loadSound("dm_4.ogg");
                            dmSound5 = loadSound("dm_5.ogg");
                            dmSound6 = loadSound("dm_6.ogg");
                        }

                    } else {
                        // Dm dimmed both overlays, so both are restored here, unlike Am, Bm and C,
                        // which touch only the first.
                        chordOverlayImage1.setAlpha(1f);
                        chordOverlayImage2.setAlpha(1f);
                        dmChordOn = 0;
                    }
                    break;
                case R.id.e_pkms:
                    if (eChordOn == 0) {
                        eChordImage.setImageResource(R.drawable.ic_guitar_e_press);
                        chordOverlayImage1.setAlpha(1f);
                        chordOverlayImage2.setAlpha(1f);
                        eChordOn = 1;
                        amChordOn = 0;
                        bmChordOn = 0;
                        dmChordOn = 0;
                        emChordOn = 0;
                        cChordOn = 0;
                        fChordOn = 0;
                        gChordOn = 0;

                        // E has samples for strings 2 to 4. Its other strings fall through to the
                        // default samples in onTouch.
                        if (eSound2 == 0) {
                            // loading sound effects
                            eSound2 = loadSound("e_2.ogg");
                            eSound3 = loadSound("e_3.ogg");
                            eSound4 = loadSound("e_4.ogg");
                        }

                    } else {
                        // E, Em, F and G never dim the overlays, so turning them off changes only
                        // the flag.
                        eChordOn = 0;
                    }
                    break;

                case R.id.em_pkms:
                    if (emChordOn == 0) {
                        emChordImage.setImageResource(R.drawable.ic_guitar_em_press);
                        chordOverlayImage1.setAlpha(1f);
                        chordOverlayImage2.setAlpha(1f);
                        emChordOn = 1;
                        amChordOn = 0;
                        bmChordOn = 0;
                        dmChordOn = 0;
                        cChordOn = 0;
                        eChordOn = 0;
                        fChordOn = 0;
                        gChordOn = 0;

                        // Em has only two samples, for strings 2 and 3. The other four strings
                        // play their default samples.
                        if (emSound2 == 0) {
                            // loading sound effects
                            emSound2 = loadSound("em_2.ogg");
                            emSound3 = loadSound("em_3.ogg");
                        }

                    } else {
                        emChordOn = 0;
                    }
                    break;
                case R.id.f_pkms:
                    if (fChordOn == 0) {
                        fChordImage.setImageResource(R.drawable.ic_guitar_f_press);
                        chordOverlayImage1.setAlpha(1f);
                        chordOverlayImage2.setAlpha(1f);
                        fChordOn = 1;
                        amChordOn = 0;
                        bmChordOn = 0;
                        dmChordOn = 0;
                        emChordOn = 0;
                        cChordOn = 0;
                        eChordOn = 0;
                        gChordOn = 0;

                        // F is the only chord with a sample for all six strings, so it never falls
                        // back to a default.
                        if (fSound1 == 0) {

                            // loading sound effects
                            fSound1 = loadSound("f_1.ogg");
                            fSound2 = loadSound("f_2.ogg");
                            fSound3 = loadSound("f_3.ogg");
                            fSound4 = loadSound("f_4.ogg");
                            fSound5 = loadSound("f_5.ogg");
                            fSound6 = loadSound("f_6.ogg");
                        }

                    } else {
                        fChordOn = 0;
                    }
                    break;
                case R.id.g_pkms:
                    if (gChordOn == 0) {
                        gChordImage.setImageResource(R.drawable.ic_guitar_g_press);
                        chordOverlayImage1.setAlpha(1f);
                        chordOverlayImage2.setAlpha(1f);
                        gChordOn = 1;
                        amChordOn = 0;
                        bmChordOn = 0;
                        dmChordOn = 0;
                        emChordOn = 0;
                        cChordOn = 0;
                        eChordOn = 0;
                        fChordOn = 0;

                        // G covers strings 1, 2 and 6. Strings 3 to 5 play their defaults while it
                        // is on.
                        if (gSound1 == 0) {

                            // loading sound effects
                            gSound1 = loadSound("g_1.ogg");
                            gSound2 = loadSound("g_2.ogg");
                            gSound6 = loadSound("g_6.ogg");
                        }

                    } else {
                        gChordOn = 0;
                    }
                    break;


            }
        }
    }


    /**
     * Releases the pool and calls cancel on the loader before the normal finish. This relies on
     * onCreate having assigned loaderThread, since a null loader would throw here.
     */
    @Override
    public final void finish() {
        if (soundPool != null) soundPool.release();
        loaderThread.cancel();
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Covers destruction without finish, such as recreation. Releasing twice is harmless.
        if (soundPool != null) soundPool.release();
        super.onDestroy();
    }

    /**
     * Only request code 123 reloads the background from ThemePreferences. Results for any other
     * code are handled by the superclass alone.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            loadBackground();
        }
    }

    /**
     * The superclass back handling is not called. The screen ends through the overridden finish,
     * so a back press always releases the pool and cancels the loader.
     */
    @Override
    public final void onBackPressed() {
        Intent i = getIntent();
        boolean b = false;
        if (i != null) {
            b = getIntent().getBooleanExtra("EXTRA_NOTIFY", false);
        }
        // When the launching intent carries EXTRA_NOTIFY set to true, HomeActivity is started just
        // before this screen finishes. With no intent, or the extra absent or false, the screen
        // only finishes.
        if (b) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }

        this.finish();
        final List<AutoPlayModel> autoPlayNodes = new ArrayList<>();
        List<String> arrays = new ArrayList<>();
        for (int y = 0; y < autoPlayNodes.size(); y++) {
            AutoPlayModel data = autoPlayNodes.get(y);
            arrays.add(data.getName());
        }
    }

    /**
     * Views are looked up only after setContentView. The pool and assets are assigned before the
     * loader starts, and the theme background is requested last so it replaces the bundled one.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guitar);
        // Logs one of two screen events depending on whether the stored mode is 1.
        if (AppPrefs.getInstance(this).getMode() == 1)
            AnalyticsLogger.logEvent("SCREEN_GUITAR_FO");
        else
            AnalyticsLogger.logEvent("SCREEN_GUITAR");

        RemoteConfigHelper.initRemoteConfig(this);

        // Forces landscape. If the device is held in portrait this can cause a configuration
        // change, which is one way onDestroy can run without finish.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        sdkVersion = Build.VERSION.SDK_INT;
        // Sticky immersive mode hides the status and navigation bars and keeps the layout stable.
        // Any failure is only logged, and the screen carries on with normal bars.
        try {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); // full_screen

            final View decorView = getWindow().getDecorView();
            // The listener is built around the decor view itself and is told about every system UI
            // visibility change.
            decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView));
        } catch (Throwable th) {
            th.printStackTrace();
        }

        AnalyticsLogger.logScreen("screen_guitar");

        ImageView imageView = new ImageView(this);
        // set Image
        com.bumptech.glide.Glide.with(this).load(R.raw.loader).into(imageView);

        // The container the bottom banner ad is shown in near the end of onCreate.
        adBottomLayout = findViewById(R.id.layoutAdBottom);

        chordOverlayImage1 = findViewById(R.id.img1_pkms);
        chordOverlayImage2 = findViewById(R.id.img2_pkms);
        ImageView img3 = findViewById(R.id.img3_pkms);
        ImageView img4 = findViewById(R.id.img4_pkms);
        ImageView img5 = findViewById(R.id.img5_pkms);
        ImageView img6 = findViewById(R.id.img6_pkms);

        // All six strings share this activity as touch listener. On a down onTouch tells them
        // apart by view id, and on a move by comparing the pointer's y with each string view's y.
        string1View = findViewById(R.id.btn_string_1);
        string1View.setOnTouchListener(this);
        string2View = findViewById(R.id.btn_string_2);
        string2View.setOnTouchListener(this);
        string3View = findViewById(R.id.btn_string_3);
        string3View.setOnTouchListener(this);
        string4View = findViewById(R.id.btn_string_4);
        string4View.setOnTouchListener(this);
        string5View = findViewById(R.id.btn_string_5);
        string5View.setOnTouchListener(this);
        string6View = findViewById(R.id.btn_string_6);
        string6View.setOnTouchListener(this);

        chordsMenuView = findViewById(R.id.chords_menu_pkms);

        amChordImage = findViewById(R.id.am_pkms);
        bmChordImage = findViewById(R.id.bm_pkms);
        dmChordImage = findViewById(R.id.dm_pkms);
        emChordImage = findViewById(R.id.em_pkms);
        cChordImage = findViewById(R.id.c_pkms);
        eChordImage = findViewById(R.id.e_pkms);
        fChordImage = findViewById(R.id.f_pkms);
        gChordImage = findViewById(R.id.g_pkms);
        guitarLayoutView = findViewById(R.id.Guitar_layout_pkms);
        // The guitar layout also sends touches to onTouch. A down on it matches no string id and
        // plays nothing, but its move events still go through the y band checks.
        guitarLayoutView.setOnTouchListener(this);

        // The loading overlay is made visible before any sound setup begins.
        loadingLayout = findViewById(R.id.Loading_pkms);
        loadingLayout.setVisibility(View.VISIBLE);

        // Setup SoundPool
        soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);
        // The pool created just above allows six streams at once on the music stream. Every play
        // here uses priority 1, so once six are sounding a new play stops the oldest of them.
        assets = getAssets();
        // The listener is given this activity and receives SoundPool load-complete callbacks,
        // including those for chord samples loaded later by Chords_click.
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));

        // loadSound reads both assets and soundPool, so both are assigned before this loader,
        // which is handed the activity, is started.
        loaderThread = new SoundLoader(this);
        loaderThread.start();

        // Takes the display's size in pixels and its density in dpi for the Am button sizing
        // below.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // density holds densityDpi, the dots-per-inch value, not the scale factor.
        float density = outMetrics.densityDpi;
        // Only the width decides the resize below. The height is stored and not read again in this
        // class.
        screenHeight = outMetrics.heightPixels;
        screenWidth = outMetrics.widthPixels;
        // Only displays narrower than 870 pixels get a resized Am button. Wider ones keep the size
        // set in the layout.
        if (screenWidth < 870) {
            try {
                // Sizes scale with dpi, about 0.42 by 0.26 inch on any screen. For example, 320
                // dpi gives 320 / 6.5 * 2.7 = 132.9, cast down to 132 pixels wide, and 320 / 10.5
                // * 2.7 = 82.3, cast down to 82 pixels tall.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (density / 6.5 * 2.7), (int) (density / 10.5 * 2.7));
                // These params replace whatever the layout gave the Am button, so only this 10
                // pixel top margin and the right alignment remain. The margin is raw pixels and is
                // not scaled by density.
                layoutParams.setMargins(0, 10, 0, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                amChordImage.setLayoutParams(layoutParams);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

        backgroundImage = findViewById(R.id.img_bg);

        // The bundled guitar background is shown first. loadBackground at the end of onCreate
        // sends a second Glide request to the same view, and Glide drops the earlier request for a
        // view when a new one starts.
        com.bumptech.glide.Glide.with(this).load(R.drawable.bg_guitar_1).into(backgroundImage);

        // setting theme button
        findViewById(R.id.btn_theme).setOnClickListener(new ClickDispatcher(this, 6));


        // Shows a banner ad for this screen's placement key in the bottom container.
        BannerNativeAds.show(adBottomLayout, "space_screen_guitar_banner", null);

        loadBackground();
    }

    /**
     * Returns the SoundPool sample ID for an asset path, or -1 when the file cannot be opened.
     * SoundPool loads in the background, so the ID is ready to play only after the load-complete
     * callback for it fires.
     */
    public final int loadSound(String path) {
        int soundId = -1;
        try {
            // openFd only works for assets stored uncompressed. A missing or compressed file
            // throws an IOException, which ends in the catch below.
            AssetFileDescriptor assetFileDescriptor = assets.openFd(path);
            // The returned ID is non-zero, which is what Chords_click's lazy-load checks rely on.
            soundId = soundPool.load(assetFileDescriptor, 1);
        } catch (IOException e) {
            e.printStackTrace();
            // A short toast names the failed path, so a missing sound shows up on the device as
            // well as in the log.
            Toast.makeText(getApplicationContext(), "Load failed ".concat(path), Toast.LENGTH_SHORT).show();
        }

        // Stays -1 when the open failed, because the assignment inside the try never ran.
        return soundId;
    }

    /**
     * Reapplies the immersive flags on every resume, so the bars are hidden again after another
     * screen or dialog has shown them.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // The sticky immersive flag needs API 19, which is KITKAT, so older devices skip this.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); // full_screen
        }

        // preload the native ad
        if (!BannerNativeAds.isAdReady("space_screen_style_guitar_drum_native")) {
            // Requests the native ad only when none is ready for this placement, so repeated
            // resumes do not load it again.
            BannerNativeAds.load("space_screen_style_guitar_drum_native", null);
        }
    }

    // A string sounds when tapped, or when a finger (first or second pointer) slides onto it.
    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {

        // getAction packs a pointer index into its upper bits for pointer-down and pointer-up.
        // Masking leaves the bare action code, so the cases below match whichever pointer caused
        // the event.
        int actionCode = motionEvent.getAction() & MotionEvent.ACTION_MASK;

        // Per-event scratch arrays indexed by pointer index, sized for indexes 0 to 9.
        float ys[] = new float[10];
        float xs[] = new float[10];

        // The primary pointer's x, used only by the down case to reject touches over the chord
        // menu.
        float x = motionEvent.getX();

        // While chordsMode is 0 no case runs, nothing plays and the method falls through to return
        // false.
        if (chordsMode == 1) {
            switch (actionCode) {
                // A down sounds the touched string straight away by view id. It does not check or
                // set the stringNTouched flags, so a new tap always plays, even on a string whose
                // flag is still 1.
                case MotionEvent.ACTION_DOWN: {
                    // Touches at or right of the chord menu's left x never strum, which leaves
                    // that area to the chord buttons.
                    if (x <= chordsMenuView.getX()) {
                        // The guitar layout's id matches no case, so a down on the layout itself
                        // plays nothing.
                        switch (v.getId()) {
                            case R.id.btn_string_1:
                                // Every string starts its shake animation on a down, even when the
                                // chord state below plays no sample.
                                setAnim(v);
                                // String 1 plays F or G when one of those is on, and otherwise the
                                // default. With Am, Bm, Dm or C on, the middle test fails and G is
                                // off, so nothing plays. E and Em are not tested, so they get the
                                // default.
                                if (fChordOn == 1) {
                                    soundPool.play(fSound1, 1, 1, 1, 0, 1);
                                } else if (gChordOn != 1 && amChordOn == 0 && bmChordOn == 0 && dmChordOn == 0 && cChordOn == 0) {
                                    soundPool.play(defaultSound1, 1, 1, 1, 0, 1);
                                } else if (gChordOn == 1) {
                                    soundPool.play(gSound1, 1, 1, 1, 0, 1);
                                }
                                break;
                            case R.id.btn_string_2:
                                setAnim(v);
                                // Am has no string 2 sample and is not tested here, so it gets the
                                // default. Only Dm is left silent on string 2, because the default
                                // branch excludes it and the G branch does not match.
                                if (bmChordOn == 1) {
                                    soundPool.play(bmSound2, 1, 1, 1, 0, 1);
                                } else if (emChordOn == 1) {
                                    soundPool.play(emSound2, 1, 1, 1, 0, 1);
                                } else if (cChordOn == 1) {
                                    soundPool.play(cSound2, 1, 1, 1, 0, 1);
                                } else if (eChordOn == 1) {
                                    soundPool.play(eSound2, 1, 1, 1, 0, 1);
                                } else if (fChordOn == 1) {
                                    soundPool.play(fSound2, 1, 1, 1, 0, 1);
                                } else if (gChordOn != 1 && dmChordOn == 0) {
                                    soundPool.play(defaultSound2, 1, 1, 1, 0, 1);
                                } else if (gChordOn == 1) {
                                    soundPool.play(gSound2, 1, 1, 1, 0, 1);
                                }
                                break;
                            case R.id.btn_string_3:
                                setAnim(v);
                                // Strings 3, 4 and 5 end in a plain else, so they always play: the
                                // chord's sample if it has one, and the default otherwise. For
                                // example, G on string 3 plays the default sample.
                                if (amChordOn == 1) {
                                    soundPool.play(amSound3, 1, 1, 1, 0, 1);
                                } else if (bmChordOn == 1) {
                                    soundPool.play(bmSound3, 1, 1, 1, 0, 1);
                                } else if (emChordOn == 1) {
                                    soundPool.play(emSound3, 1, 1, 1, 0, 1);
                                } else if (cChordOn == 1) {
                                    soundPool.play(cSound3, 1, 1, 1, 0, 1);
                                } else if (eChordOn == 1) {
                                    soundPool.play(eSound3, 1, 1, 1, 0, 1);
                                } else if (fChordOn == 1) {
                                    soundPool.play(fSound3, 1, 1, 1, 0, 1);
                                } else {
                                    soundPool.play(defaultSound3, 1, 1, 1, 0, 1);
                                }
                                break;
                            case R.id.btn_string_4:
                                setAnim(v);
                                if (amChordOn == 1) {
                                    soundPool.play(amSound4, 1, 1, 1, 0, 1);
                                } else if (bmChordOn == 1) {
                                    soundPool.play(bmSound4, 1, 1, 1, 0, 1);
                                } else if (dmChordOn == 1) {
                                    soundPool.play(dmSound4, 1, 1, 1, 0, 1);
                                } else if (eChordOn == 1) {
                                    soundPool.play(eSound4, 1, 1, 1, 0, 1);
                                } else if (fChordOn == 1) {
                                    soundPool.play(fSound4, 1, 1, 1, 0, 1);
                                } else {
                                    soundPool.play(defaultSound4, 1, 1, 1, 0, 1);
                                }
                                break;
                            case R.id.btn_string_5:
                                setAnim(v);
                                if (amChordOn == 1) {
                                    soundPool.play(amSound5, 1, 1, 1, 0, 1);
                                } else if (bmChordOn == 1) {
                                    soundPool.play(bmSound5, 1, 1, 1, 0, 1);
                                } else if (dmChordOn == 1) {
                                    soundPool.play(dmSound5, 1, 1, 1, 0, 1);
                                } else if (cChordOn == 1) {
                                    soundPool.play(cSound5, 1, 1, 1, 0, 1);
                                } else if (fChordOn == 1) {
                                    soundPool.play(fSound5, 1, 1, 1, 0, 1);
                                } else {
                                    soundPool.play(defaultSound5, 1, 1, 1, 0, 1);
                                }
                                break;
                            case R.id.btn_string_6:
                                setAnim(v);
                                // Am, C, E and Em have no string 6 sample, so they reach the
                                // default here.
                                if (bmChordOn == 1) {
                                    soundPool.play(bmSound6, 1, 1, 1, 0, 1);
                                } else if (dmChordOn == 1) {
                                    soundPool.play(dmSound6, 1, 1, 1, 0, 1);
                                } else if (fChordOn == 1) {
                                    soundPool.play(fSound6, 1, 1, 1, 0, 1);
                                } else if (gChordOn == 1) {
                                    soundPool.play(gSound6, 1, 1, 1, 0, 1);
                                } else {
                                    soundPool.play(defaultSound6, 1, 1, 1, 0, 1);
                                }
                                break;
                        }
                    } else {
                        // A down over the chord menu returns at once, with no sound and no
                        // animation.
                        return false;
                    }
                    break;
                }
                // Pointer-down shares this block with move, so a second finger landing inside a
                // string's band sounds that string right away by position.
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_MOVE: {
                    // Counts every finger now on the screen, and the loop handles each one in
                    // index order.
                    int pointerCount = motionEvent.getPointerCount();

                    for (int i = 0; i < pointerCount; ++i) {
                        ys[i] = motionEvent.getY(i);
                        xs[i] = motionEvent.getX(i);
                        // Pointers at or right of the chord menu's left x are skipped for both
                        // playing and flag clearing.
                        if (xs[i] <= chordsMenuView.getX()) {

                            // The first pointer is handled only while multiTouchActive is 0, that
                            // is, since the last pointer-up no second pointer has been handled.
                            // The single & still evaluates both tests, which only read fields.
                            if (i == 0 & multiTouchActive == 0) {
                                // A string's band runs from 30 above its view's y to 100 below it,
                                // both ends included. For example, with string1View at y 40 the
                                // band is 10 to 140. A pointer at 120 plays once and sets the
                                // flag, a move to 125 stays silent, and a move to 150 clears the
                                // flag so re-entering plays again. If neighbouring bands overlap,
                                // one position sounds both strings.
                                if (string1Touched == 0 & ys[i] <= string1View.getY() + 100 & ys[i] >= string1View.getY() - 30) {
                                    if (fChordOn == 1) {
                                        soundPool.play(fSound1, 1, 1, 1, 0, 1);
                                    } else if (gChordOn == 1) {
                                        soundPool.play(gSound1, 1, 1, 1, 0, 1);
                                    } else if (amChordOn == 0 && bmChordOn == 0 && dmChordOn == 0 && cChordOn == 0) {
                                        soundPool.play(defaultSound1, 1, 1, 1, 0, 1);
                                    }
                                    // The flag is set even when no sample played, as with Am on,
                                    // so the band stays silent until the pointer leaves it.
                                    string1Touched = 1;
                                }
                                if (string2Touched == 0 & ys[i] <= string2View.getY() + 100 & ys[i] >= string2View.getY() - 30) {
                                    if (bmChordOn == 1) {
                                        soundPool.play(bmSound2, 1, 1, 1, 0, 1);
                                    } else if (emChordOn == 1) {
                                        soundPool.play(emSound2, 1, 1, 1, 0, 1);
                                    } else if (cChordOn == 1) {
                                        soundPool.play(cSound2, 1, 1, 1, 0, 1);
                                    } else if (eChordOn == 1) {
                                        soundPool.play(eSound2, 1, 1, 1, 0, 1);
                                    } else if (fChordOn == 1) {
                                        soundPool.play(fSound2, 1, 1, 1, 0, 1);
                                    } else if (gChordOn == 1) {
                                        soundPool.play(gSound2, 1, 1, 1, 0, 1);
                                    } else if (dmChordOn == 0) {
                                        soundPool.play(defaultSound2, 1, 1, 1, 0, 1);
                                    }
                                    string2Touched = 1;
                                }
                                if (string3Touched == 0 & ys[i] <= string3View.getY() + 100 & ys[i] >= string3View.getY() - 30) {

                                    if (amChordOn == 1) {
                                        soundPool.play(amSound3, 1, 1, 1, 0, 1);
                                    } else if (bmChordOn == 1) {
                                        soundPool.play(bmSound3, 1, 1, 1, 0, 1);
                                    } else if (emChordOn == 1) {
                                        soundPool.play(emSound3, 1, 1, 1, 0, 1);
                                    } else if (cChordOn == 1) {
                                        soundPool.play(cSound3, 1, 1, 1, 0, 1);
                                    } else if (eChordOn == 1) {
                                        soundPool.play(eSound3, 1, 1, 1, 0, 1);
                                    } else if (fChordOn == 1) {
                                        soundPool.play(fSound3, 1, 1, 1, 0, 1);
                                    } else {
                                        soundPool.play(defaultSound3, 1, 1, 1, 0, 1);
                                    }
                                    string3Touched = 1;
                                }
                                if (string4Touched == 0 & ys[i] <= string4View.getY() + 100 & ys[i] >= string4View.getY() - 30) {
                                    if (amChordOn == 1) {
                                        soundPool.play(amSound4, 1, 1, 1, 0, 1);
                                    } else if (bmChordOn == 1) {
                                        soundPool.play(bmSound4, 1, 1, 1, 0, 1);
                                    } else if (dmChordOn == 1) {
                                        soundPool.play(dmSound4, 1, 1, 1, 0, 1);
                                    } else if (eChordOn == 1) {
                                        soundPool.play(eSound4, 1, 1, 1, 0, 1);
                                    } else if (fChordOn == 1) {
                                        soundPool.play(fSound4, 1, 1, 1, 0, 1);
                                    } else {
                                        soundPool.play(defaultSound4, 1, 1, 1, 0, 1);
                                    }
                                    string4Touched = 1;
                                }
                                if (string5Touched == 0 & ys[i] <= string5View.getY() + 100 & ys[i] >= string5View.getY() - 30) {
                                    if (amChordOn == 1) {
                                        soundPool.play(amSound5, 1, 1, 1, 0, 1);
                                    } else if (bmChordOn == 1) {
                                        soundPool.play(bmSound5, 1, 1, 1, 0, 1);
                                    } else if (dmChordOn == 1) {
                                        soundPool.play(dmSound5, 1, 1, 1, 0, 1);
                                    } else if (cChordOn == 1) {
                                        soundPool.play(cSound5, 1, 1, 1, 0, 1);
                                    } else if (fChordOn == 1) {
                                        soundPool.play(fSound5, 1, 1, 1, 0, 1);
                                    } else {
                                        soundPool.play(defaultSound5, 1, 1, 1, 0, 1);
                                    }
                                    string5Touched = 1;
                                }
                                if (string6Touched == 0 & ys[i] <= string6View.getY() + 100 & ys[i] >= string6View.getY() - 30) {
                                    if (bmChordOn == 1) {
                                        soundPool.play(bmSound6, 1, 1, 1, 0, 1);
                                    } else if (dmChordOn == 1) {
                                        soundPool.play(dmSound6, 1, 1, 1, 0, 1);
                                    } else if (fChordOn == 1) {
                                        soundPool.play(fSound6, 1, 1, 1, 0, 1);
                                    } else if (gChordOn == 1) {
                                        soundPool.play(gSound6, 1, 1, 1, 0, 1);
                                    } else {
                                        soundPool.play(defaultSound6, 1, 1, 1, 0, 1);
                                    }
                                    string6Touched = 1;
                                }

                                // Clears each flag once this pointer's y is outside that string's
                                // band, so the string can sound again on the next entry. Above the
                                // band the flag is set to 0 whatever it was, which has no effect
                                // when it is already 0.
                                if(string1Touched == 1 & ys[i] < string1View.getY() - 30 | ys[i] > string1View.getY() + 100) {
                                    string1Touched = 0;
                                }
                                if(string2Touched == 1 & ys[i] < string2View.getY() - 30 | ys[i] > string2View.getY() + 100) {
                                    string2Touched = 0;
                                }
                                if(string3Touched == 1 & ys[i] < string3View.getY() - 30 | ys[i] > string3View.getY() + 100) {
                                    string3Touched = 0;
                                }
                                if(string4Touched == 1 & ys[i] < string4View.getY() - 30 | ys[i] > string4View.getY() + 100) {
                                    string4Touched = 0;
                                }
                                if(string5Touched == 1 & ys[i] < string5View.getY() - 30 | ys[i] > string5View.getY() + 100) {
                                    string5Touched = 0;
                                }
                                if(string6Touched == 1 & ys[i] < string6View.getY() - 30 | ys[i] > string6View.getY() + 100) {
                                    string6Touched = 0;
                                }

                            }
                            // The second pointer is always handled. In the same event the first
                            // pointer has already been processed, but from the next event on it is
                            // skipped until a pointer-up. Pointers with index 2 or more match
                            // neither branch and never play.
                            if (i == 1) {
                                // Both pointers share the same six stringNTouched flags, so a
                                // string already sounded by one pointer stays silent for the other
                                // until a flag is cleared.
                                multiTouchActive = 1;
                                if (string1Touched == 0 & ys[i] <= string1View.getY() + 100 & ys[i] >= string1View.getY() - 30) {
                                    if (fChordOn == 1) {
                                        soundPool.play(fSound1, 1, 1, 1, 0, 1);
                                    } else if (gChordOn == 1) {
                                        soundPool.play(gSound1, 1, 1, 1, 0, 1);
                                    } else if (amChordOn == 0 && bmChordOn == 0 && dmChordOn == 0 && cChordOn == 0) {
                                        soundPool.play(defaultSound1, 1, 1, 1, 0, 1);
                                    }
                                    string1Touched = 1;
                                }
                                if (string2Touched == 0 & ys[i] <= string2View.getY() + 100 & ys[i] >= string2View.getY() - 30) {
                                    if (bmChordOn == 1) {
                                        soundPool.play(bmSound2, 1, 1, 1, 0, 1);
                                    } else if (emChordOn == 1) {
                                        soundPool.play(emSound2, 1, 1, 1, 0, 1);
                                    } else if (cChordOn == 1) {
                                        soundPool.play(cSound2, 1, 1, 1, 0, 1);
                                    } else if (eChordOn == 1) {
                                        soundPool.play(eSound2, 1, 1, 1, 0, 1);
                                    } else if (fChordOn == 1) {
                                        soundPool.play(fSound2, 1, 1, 1, 0, 1);
                                    } else if (gChordOn == 1) {
                                        soundPool.play(gSound2, 1, 1, 1, 0, 1);
                                    } else if (dmChordOn == 0) {
                                        soundPool.play(defaultSound2, 1, 1, 1, 0, 1);
                                    }
                                    string2Touched = 1;
                                }
                                if (string3Touched == 0 & ys[i] <= string3View.getY() + 100 & ys[i] >= string3View.getY() - 30) {
                                    if (amChordOn == 1) {
                                        soundPool.play(amSound3, 1, 1, 1, 0, 1);
                                    } else if (bmChordOn == 1) {
                                        soundPool.play(bmSound3, 1, 1, 1, 0, 1);
                                    } else if (emChordOn == 1) {
                                        soundPool.play(emSound3, 1, 1, 1, 0, 1);
                                    } else if (cChordOn == 1) {
                                        soundPool.play(cSound3, 1, 1, 1, 0, 1);
                                    } else if (eChordOn == 1) {
                                        soundPool.play(eSound3, 1, 1, 1, 0, 1);
                                    } else if (fChordOn == 1) {
                                        soundPool.play(fSound3, 1, 1, 1, 0, 1);
                                    } else {
                                        soundPool.play(defaultSound3, 1, 1, 1, 0, 1);
                                    }
                                    string3Touched = 1;
                                }
                                if (string4Touched == 0 & ys[i] <= string4View.getY() + 100 & ys[i] >= string4View.getY() - 30) {
                                    if (amChordOn == 1) {
                                        soundPool.play(amSound4, 1, 1, 1, 0, 1);
                                    } else if (bmChordOn == 1) {
                                        soundPool.play(bmSound4, 1, 1, 1, 0, 1);
                                    } else if (dmChordOn == 1) {
                                        soundPool.play(dmSound4, 1, 1, 1, 0, 1);
                                    } else if (eChordOn == 1) {
                                        soundPool.play(eSound4, 1, 1, 1, 0, 1);
                                    } else if (fChordOn == 1) {
                                        soundPool.play(fSound4, 1, 1, 1, 0, 1);
                                    } else {
                                        soundPool.play(defaultSound4, 1, 1, 1, 0, 1);
                                    }
                                    string4Touched = 1;
                                }
                                if (string5Touched == 0 & ys[i] <= string5View.getY() + 100 & ys[i] >= string5View.getY() - 30) {
                                    if (amChordOn == 1) {
                                        soundPool.play(amSound5, 1, 1, 1, 0, 1);
                                    } else if (bmChordOn == 1) {
                                        soundPool.play(bmSound5, 1, 1, 1, 0, 1);
                                    } else if (dmChordOn == 1) {
                                        soundPool.play(dmSound5, 1, 1, 1, 0, 1);
                                    } else if (cChordOn == 1) {
                                        soundPool.play(cSound5, 1, 1, 1, 0, 1);
                                    } else if (fChordOn == 1) {
                                        soundPool.play(fSound5, 1, 1, 1, 0, 1);
                                    } else {
                                        soundPool.play(defaultSound5, 1, 1, 1, 0, 1);
                                    }
                                    string5Touched = 1;
                                }
                                if (string6Touched == 0 & ys[i] <= string6View.getY() + 100 & ys[i] >= string6View.getY() - 30) {
                                    if (bmChordOn == 1) {
                                        soundPool.play(bmSound6, 1, 1, 1, 0, 1);
                                    } else if (dmChordOn == 1) {
                                        soundPool.play(dmSound6, 1, 1, 1, 0, 1);
                                    } else if (fChordOn == 1) {
                                        soundPool.play(fSound6, 1, 1, 1, 0, 1);
                                    } else if (gChordOn == 1) {
                                        soundPool.play(gSound6, 1, 1, 1, 0, 1);
                                    } else {
                                        soundPool.play(defaultSound6, 1, 1, 1, 0, 1);
                                    }
                                    string6Touched = 1;
                                }

                                if(string1Touched == 1 & ys[i] < string1View.getY() - 30 | ys[i] > string1View.getY() + 100) {
                                    string1Touched = 0;
                                }
                                if(string2Touched == 1 & ys[i] < string2View.getY() - 30 | ys[i] > string2View.getY() + 100) {
                                    string2Touched = 0;
                                }
                                if(string3Touched == 1 & ys[i] < string3View.getY() - 30 | ys[i] > string3View.getY() + 100) {
                                    string3Touched = 0;
                                }
                                if(string4Touched == 1 & ys[i] < string4View.getY() - 30 | ys[i] > string4View.getY() + 100) {
                                    string4Touched = 0;
                                }
                                if(string5Touched == 1 & ys[i] < string5View.getY() - 30 | ys[i] > string5View.getY() + 100) {
                                    string5Touched = 0;
                                }
                                if(string6Touched == 1 & ys[i] < string6View.getY() - 30 | ys[i] > string6View.getY() + 100) {
                                    string6Touched = 0;
                                }
                            }
                        }
                    }
                    break;
                }
                // Any finger lifting while others stay down resets the flag, so the first pointer
                // can slide and play again. The last finger's up is not handled, so stringNTouched
                // flags keep their values until a later move clears them.
                case MotionEvent.ACTION_POINTER_UP: {
                    multiTouchActive = 0;
                    break;
                }
            }
        }

        // Always false, so this listener never consumes the event and the view's own touch
        // handling still runs.
        return false;
    }

    /**
     * The shake animation is loaded once with the application context and the same Animation
     * object is started on whichever string view was hit.
     */
    public void setAnim(View view) {
        if (shakeAnimation == null)
            shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake_anim);
        view.startAnimation(shakeAnimation);
    }

    /**
     * Called at the end of onCreate and after a result for request code 123. The value from
     * ThemePreferences getBg is passed to Glide as is.
     */
    public final void loadBackground() {
        try {
            // Any exception from the preferences or Glide is logged, and the image already on
            // screen stays.
            com.bumptech.glide.Glide.with(this).load(ThemePreferences.getInstance(this).getBg()).into(backgroundImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

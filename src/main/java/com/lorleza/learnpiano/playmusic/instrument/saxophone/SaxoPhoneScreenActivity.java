/*
 * Shows a saxophone screen of twelve note buttons, each given a NoteClickListener with its own
 * index, and loads twelve raw sounds into a shared SoundPool whose ids sit in public fields.
 * onCreate must run before any click, because it builds the pool, loads the sounds and fetches the
 * buttons. The pool is released when the screen finishes or is destroyed. Going back can reopen
 * HomeActivity first.
 */
package com.lorleza.learnpiano.playmusic.instrument.saxophone;

import app.prefs.AppPrefs;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity;
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity;
import com.tech.libAds.ad.bannerNative.BannerNativeAds;

import app.analytics.AnalyticsTracker;

import listeners.NoteClickListener;

public class SaxoPhoneScreenActivity extends BaseActivity {
    /**
     * Shared by the whole screen. It is null until onCreate builds it, and it is released in
     * finish and onDestroy.
     */
    public SoundPool soundPool;
    /**
     * -1 marks an id that is not loaded yet. onCreate replaces each of the twelve with the id that
     * SoundPool.load returns.
     */
    public int soundId0 = -1;
    public int soundId1 = -1;
    public int soundId2 = -1;
    public int soundId3 = -1;
    public int soundId4 = -1;
    public int soundId5 = -1;
    public int soundId6 = -1;
    public int soundId7 = -1;
    public int soundId8 = -1;
    public int soundId9 = -1;
    public int soundId10 = -1;
    public int soundId11 = -1;

    /**
     * Filled from the layout in onCreate. Their numbering follows the order they are found, not
     * the indices passed to their listeners.
     */
    public Button noteButton1, noteButton2, noteButton3, noteButton4, noteButton5, noteButton6,
            noteButton7, noteButton8, noteButton9, noteButton10, noteButton11, noteButton12;

    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent keyEvent) {
        // Handles a long press the same way onKeyDown handles an ordinary key press.
        return onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_saxophone);
        // An open count of exactly 1 logs the first-open event name. Every other count logs the
        // plain one.
        if (AppPrefs.getInstance(this).getOpenCount() == 1) {
            AnalyticsTracker.logEvent("SCREEN_SAXOPHONE_FO");
        } else {
            AnalyticsTracker.logEvent("SCREEN_SAXOPHONE");
        }

        // Stream type 3 is AudioManager.STREAM_MUSIC. With a limit of two streams, at most two
        // sounds play at once.
        soundPool = new SoundPool(2, 3, 0);

        noteButton1 = findViewById(R.id.midi);
        noteButton2 = findViewById(R.id.div);
        noteButton3 = findViewById(R.id.MI);
        noteButton4 = findViewById(R.id.RE);
        noteButton5 = findViewById(R.id.DO);
        noteButton6 = findViewById(R.id.SI);
        noteButton7 = findViewById(R.id.LA);
        noteButton8 = findViewById(R.id.SOL);
        noteButton9 = findViewById(R.id.FA);
        noteButton10 = findViewById(R.id.MI2);
        noteButton11 = findViewById(R.id.RE2);
        noteButton12 = findViewById(R.id.DO2);
        // The load order differs from the field order, but each field still gets its matching
        // file: soundIdN takes b(N+1). Loading runs in the background, so an id can come back
        // before its sound is ready.
        soundId0 = soundPool.load(this, R.raw.b1, 1);
        soundId4 = soundPool.load(this, R.raw.b5, 1);
        soundId5 = soundPool.load(this, R.raw.b6, 1);
        soundId6 = soundPool.load(this, R.raw.b7, 1);
        soundId7 = soundPool.load(this, R.raw.b8, 1);
        soundId8 = soundPool.load(this, R.raw.b9, 1);
        soundId9 = soundPool.load(this, R.raw.b10, 1);
        soundId10 = soundPool.load(this, R.raw.b11, 1);
        soundId11 = soundPool.load(this, R.raw.b12, 1);
        soundId1 = soundPool.load(this, R.raw.b2, 1);
        soundId2 = soundPool.load(this, R.raw.b3, 1);
        soundId3 = soundPool.load(this, R.raw.b4, 1);

        // Down the buttons the indices run 0, then 5 to 11, then 1 to 4, so each value from 0 to
        // 11 is used once.
        noteButton1.setOnClickListener(new NoteClickListener(this, 0));
        noteButton2.setOnClickListener(new NoteClickListener(this, 5));
        noteButton3.setOnClickListener(new NoteClickListener(this, 6));
        noteButton4.setOnClickListener(new NoteClickListener(this, 7));
        noteButton5.setOnClickListener(new NoteClickListener(this, 8));
        noteButton6.setOnClickListener(new NoteClickListener(this, 9));
        noteButton7.setOnClickListener(new NoteClickListener(this, 10));
        noteButton8.setOnClickListener(new NoteClickListener(this, 11));
        noteButton9.setOnClickListener(new NoteClickListener(this, 1));
        noteButton10.setOnClickListener(new NoteClickListener(this, 2));
        noteButton11.setOnClickListener(new NoteClickListener(this, 3));
        noteButton12.setOnClickListener(new NoteClickListener(this, 4));

        // Shows the banner or native ad in ll_ads under this screen's placement key.
        BannerNativeAds.show(findViewById(R.id.ll_ads), "space_screen_saxophone_banner", null);
        AnalyticsTracker.logScreen("screen_saxophone");
        // Loads the bg_ad_default drawable into the addBanner image through Glide.
        ImageView imageView = findViewById(R.id.addBanner);
        Glide.with(this).load(R.drawable.bg_ad_default).into(imageView);
    }

    @Override
    public final void onBackPressed() {
        // HomeActivity is started first only when the launching intent carries EXTRA_NOTIFY set to
        // true. A null intent or a missing extra just closes the screen.
        if (getIntent() != null
                ? getIntent().getBooleanExtra("EXTRA_NOTIFY", false)
                : false) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }

    @Override
    public final void finish() {
        // Releases the sound pool before the activity finishes. The null check covers a finish
        // that happens before onCreate has made the pool.
        if (soundPool != null) {
            soundPool.release();
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Covers destruction without finish, such as the system destroying the screen.
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }
}

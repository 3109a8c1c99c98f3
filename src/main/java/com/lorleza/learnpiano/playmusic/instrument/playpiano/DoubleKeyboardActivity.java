package com.lorleza.learnpiano.playmusic.instrument.playpiano;

import listeners.SeekBarChangeListener;
import listeners.AutoPlayAdapter;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblabex.pianoview.view.PianoView;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity2;
import com.tech.libAds.ad.bannerNative.BannerNativeAds;

import app.analytics.AnalyticsTracker;

import v4.AutoPlayListener;

import databinding.ActivityDoubleKeyboardBinding;

import viewbinding.LayoutBinding;

import app.views.ViewFinder;

import listeners.ClickListener;
import listeners.DelayedRunnable;

/**
 * Shows two PianoView keyboards in one of two layouts, picked by the "EXTRA_TWO_PLAYER" intent
 * extra: double keyboard, or two players with the first keyboard turned around. Auto-play
 * callbacks drive a looping MediaPlayer and a progress bar.
 */
public class DoubleKeyboardActivity extends BaseActivity2<ActivityDoubleKeyboardBinding> implements AutoPlayListener {
    public static final int INITIAL_STATE = 0;
    /**
     * Stays null if creation fails in onCreate, so every use checks for null and catches
     * exceptions.
     */
    public MediaPlayer mediaPlayer;
    public ProgressBar progressBar;
    /**
     * Defaults to false, so a missing intent or missing extra gives the double-keyboard layout.
     */
    public boolean twoPlayerMode = false;

    @Override
    public final void stopMusic(Exception ex) {
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.stop();
            }
        } catch (Exception e) {
            ex.printStackTrace();
        }

    }

    @Override
    public final void playMusic() {
        ((ActivityDoubleKeyboardBinding) this.binding).loadingLayout.setVisibility(View.VISIBLE);
        System.currentTimeMillis();
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.start();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public final void updateProgress(int i) {
        // Null when findViewById in onCreate found no R.id.progress view.
        if (this.progressBar != null) {
            this.progressBar.setProgress(i);
        }
    }

    @Override
    public final void startDelayed() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one. The runnable runs 500 ms later.
        new Handler().postDelayed(new DelayedRunnable(this, 1), 500);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An activity can be started without extras, so the field keeps its false default.
        if (getIntent() != null) {
            twoPlayerMode = getIntent().getBooleanExtra("EXTRA_TWO_PLAYER", false);
        }
        AnalyticsTracker.logEvent(twoPlayerMode ? "on_screen_double_keyboards" : "on_screen_2_players");
        // Each mode shows the banner under its own placement name.
        if (twoPlayerMode) {
            BannerNativeAds.show(((ActivityDoubleKeyboardBinding) this.binding).bannerContainer, "space_screen_two_players_banner", null);
        } else {
            BannerNativeAds.show(((ActivityDoubleKeyboardBinding) this.binding).bannerContainer, "space_screen_double_keys_banner", null);
        }
        try {
            // MediaPlayer.create returns null on failure. setLooping would then throw, the catch
            // absorbs it, and mediaPlayer stays null for the rest of the activity.
            mediaPlayer = MediaPlayer.create(this, 2131886189);
            // Loops so the track keeps repeating until stopMusic or onDestroy.
            mediaPlayer.setLooping(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Looked up outside the binding, so it can be null and is checked before use in
        // updateProgress.
        progressBar = (ProgressBar) findViewById(R.id.progress);
        ((ActivityDoubleKeyboardBinding) binding).firstPianoView.C = true;
        ((ActivityDoubleKeyboardBinding) binding).firstPianoView.D = this;
        ((ActivityDoubleKeyboardBinding) binding).secondPianoView.C = true;
        ((ActivityDoubleKeyboardBinding) binding).secondPianoView.D = this;
        // In two-player mode the first keyboard is rotated 180 degrees so it reads upright from
        // the opposite edge of the screen. Only one of the two layouts is visible at a time.
        if (twoPlayerMode) {
            ((ActivityDoubleKeyboardBinding) binding).firstPianoView.setRotation(180);
            ((ActivityDoubleKeyboardBinding) this.binding).twoPlayerLayout.setVisibility(View.VISIBLE);
            ((ActivityDoubleKeyboardBinding) this.binding).doubleKeyboardLayout.setVisibility(View.GONE);
        } else {
            ((ActivityDoubleKeyboardBinding) this.binding).twoPlayerLayout.setVisibility(View.GONE);
            ((ActivityDoubleKeyboardBinding) this.binding).doubleKeyboardLayout.setVisibility(View.VISIBLE);
        }
        ((ActivityDoubleKeyboardBinding) binding).firstPianoView.setSoundPollMaxStream(20);
        ((ActivityDoubleKeyboardBinding) binding).firstPianoView.setLoadAudioListener(this);
        ((ActivityDoubleKeyboardBinding) binding).firstPianoView.setAutoPlayListener(new AutoPlayAdapter(this,0));
        ((ActivityDoubleKeyboardBinding) binding).secondPianoView.setSoundPollMaxStream(20);
        ((ActivityDoubleKeyboardBinding) binding).secondPianoView.setLoadAudioListener(this);
        ((ActivityDoubleKeyboardBinding) binding).secondPianoView.setAutoPlayListener(new AutoPlayAdapter(this,1));
        ((ActivityDoubleKeyboardBinding) binding).firstSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 0));
        ((ActivityDoubleKeyboardBinding) binding).thirdSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 1));
        ((ActivityDoubleKeyboardBinding) binding).secondSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 2));
        ((ActivityDoubleKeyboardBinding) binding).fourthSetMiddleButton.setOnClickListener(new ClickListener(this, 4));
        ((ActivityDoubleKeyboardBinding) binding).firstSetMiddleButton.setOnClickListener(new ClickListener(this, 7));
        ((ActivityDoubleKeyboardBinding) binding).secondSetMiddleButton.setOnClickListener(new ClickListener(this, 8));
        ((ActivityDoubleKeyboardBinding) binding).thirdSetMiddleButton.setOnClickListener(new ClickListener(this, 9));
        ((ActivityDoubleKeyboardBinding) binding).fourthSetStartButton.setOnClickListener(new ClickListener(this, 10));
        ((ActivityDoubleKeyboardBinding) binding).firstSetStartButton.setOnClickListener(new ClickListener(this, 11));
        ((ActivityDoubleKeyboardBinding) binding).secondSetStartButton.setOnClickListener(new ClickListener(this, 0));
        ((ActivityDoubleKeyboardBinding) binding).thirdSetStartButton.setOnClickListener(new ClickListener(this, 1));
        ((ActivityDoubleKeyboardBinding) binding).fourthSetEndButton.setOnClickListener(new ClickListener(this, 2));
        ((ActivityDoubleKeyboardBinding) binding).firstSetEndButton.setOnClickListener(new ClickListener(this, 3));
        ((ActivityDoubleKeyboardBinding) binding).secondSetEndButton.setOnClickListener(new ClickListener(this, 5));
        ((ActivityDoubleKeyboardBinding) binding).thirdSetEndButton.setOnClickListener(new ClickListener(this, 6));
    }

    @Override
    public final void onDestroy() {
        // Releases the player before calling m() on both keyboards. The binding is still used
        // after super.onDestroy.
        super.onDestroy();
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ((ActivityDoubleKeyboardBinding) binding).firstPianoView.m();
        ((ActivityDoubleKeyboardBinding) binding).secondPianoView.m();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Landscape is requested on every resume, including returns from other screens. If the
        // device is in portrait, this can recreate the activity, so onCreate must cope with
        // running again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ((ActivityDoubleKeyboardBinding) binding).firstPianoView.post(new DelayedRunnable(this, 0));
        ((ActivityDoubleKeyboardBinding) binding).secondPianoView.post(new DelayedRunnable(this, 2));
    }

    // Inflates the layout and binds its views, failing on the first required view that is missing.
    @Override
    public final LayoutBinding inflateBinding() {
        // Inflated with no parent and attachToRoot false. The root becomes the binding root and is
        // cast to ConstraintLayout when the binding is built.
        View view = getLayoutInflater().inflate(2131558431, null, false);
        // Always holds the ID currently being looked up, so the exception below can name the first
        // view that is missing.
        int id = 2131362516;
        ImageView firstSetStartButton = (ImageView) ViewFinder.findChildViewById(2131362516, view);
        if (firstSetStartButton != null) {
            id = 2131362517;
            ImageView firstSetMiddleButton = (ImageView) ViewFinder.findChildViewById(2131362517, view);
            if (firstSetMiddleButton != null) {
                id = 2131362518;
                ImageView firstSetEndButton = (ImageView) ViewFinder.findChildViewById(2131362518, view);
                if (firstSetEndButton != null) {
                    id = 2131362531;
                    AppCompatImageView secondSetStartButton = (AppCompatImageView) ViewFinder.findChildViewById(2131362531, view);
                    if (secondSetStartButton != null) {
                        id = 2131362532;
                        AppCompatImageView secondSetMiddleButton = (AppCompatImageView) ViewFinder.findChildViewById(2131362532, view);
                        if (secondSetMiddleButton != null) {
                            id = 2131362533;
                            AppCompatImageView secondSetEndButton = (AppCompatImageView) ViewFinder.findChildViewById(2131362533, view);
                            if (secondSetEndButton != null) {
                                id = 2131362537;
                                AppCompatImageView thirdSetStartButton = (AppCompatImageView) ViewFinder.findChildViewById(2131362537, view);
                                if (thirdSetStartButton != null) {
                                    id = 2131362538;
                                    AppCompatImageView thirdSetMiddleButton = (AppCompatImageView) ViewFinder.findChildViewById(2131362538, view);
                                    if (thirdSetMiddleButton != null) {
                                        id = 2131362539;
                                        AppCompatImageView thirdSetEndButton = (AppCompatImageView) ViewFinder.findChildViewById(2131362539, view);
                                        if (thirdSetEndButton != null) {
                                            id = 2131362547;
                                            ImageView fourthSetStartButton = (ImageView) ViewFinder.findChildViewById(2131362547, view);
                                            if (fourthSetStartButton != null) {
                                                id = 2131362548;
                                                ImageView fourthSetMiddleButton = (ImageView) ViewFinder.findChildViewById(2131362548, view);
                                                if (fourthSetMiddleButton != null) {
                                                    id = 2131362549;
                                                    ImageView fourthSetEndButton = (ImageView) ViewFinder.findChildViewById(2131362549, view);
                                                    if (fourthSetEndButton != null) {
                                                        id = 2131362687;
                                                        RelativeLayout twoPlayerLayout = (RelativeLayout) ViewFinder.findChildViewById(2131362687, view);
                                                        if (twoPlayerLayout != null) {
                                                            id = 2131362688;
                                                            // This view, like those checked at 278, 280 and 294,
                                                            // must exist but is not passed to the binding.
                                                            if ((RelativeLayout) ViewFinder.findChildViewById(2131362688, view) != null) {
                                                                id = 2131362690;
                                                                RelativeLayout doubleKeyboardLayout = (RelativeLayout) ViewFinder.findChildViewById(2131362690, view);
                                                                if (doubleKeyboardLayout != null) {
                                                                    id = 2131362639;
                                                                    if ((LinearLayout) ViewFinder.findChildViewById(2131362639, view) != null) {
                                                                        id = 2131362696;
                                                                        if ((RelativeLayout) ViewFinder.findChildViewById(2131362696, view) != null) {
                                                                            id = 2131362657;
                                                                            FrameLayout loadingLayout = (FrameLayout) ViewFinder.findChildViewById(2131362657, view);
                                                                            if (loadingLayout != null) {
                                                                                id = 2131363069;
                                                                                FrameLayout bannerContainer = (FrameLayout) ViewFinder.findChildViewById(2131363069, view);
                                                                                if (bannerContainer != null) {
                                                                                    id = 2131363144;
                                                                                    PianoView firstPianoView = (PianoView) ViewFinder.findChildViewById(2131363144, view);
                                                                                    if (firstPianoView != null) {
                                                                                        id = 2131363145;
                                                                                        PianoView secondPianoView = (PianoView) ViewFinder.findChildViewById(2131363145, view);
                                                                                        if (secondPianoView != null) {
                                                                                            id = 2131363161;
                                                                                            if ((ProgressBar) ViewFinder.findChildViewById(2131363161, view) != null) {
                                                                                                id = 2131363238;
                                                                                                SeekBar firstSeekBar = (SeekBar) ViewFinder.findChildViewById(2131363238, view);
                                                                                                if (firstSeekBar != null) {
                                                                                                    id = 2131363239;
                                                                                                    SeekBar secondSeekBar = (SeekBar) ViewFinder.findChildViewById(2131363239, view);
                                                                                                    if (secondSeekBar != null) {
                                                                                                        id = 2131363240;
                                                                                                        SeekBar thirdSeekBar = (SeekBar) ViewFinder.findChildViewById(2131363240, view);
                                                                                                        if (thirdSeekBar != null) {
                                                                                                            // Reached only when all lookups succeed. If the
                                                                                                            // layout root is not a ConstraintLayout, this throws
                                                                                                            // ClassCastException.
                                                                                                            return new ActivityDoubleKeyboardBinding((ConstraintLayout) view, firstSetStartButton,
                                                                                                                    firstSetMiddleButton, firstSetEndButton, secondSetStartButton,
                                                                                                                    secondSetMiddleButton, secondSetEndButton, thirdSetStartButton,
                                                                                                                    thirdSetMiddleButton, thirdSetEndButton, fourthSetStartButton,
                                                                                                                    fourthSetMiddleButton, fourthSetEndButton, twoPlayerLayout,
                                                                                                                    doubleKeyboardLayout, loadingLayout, bannerContainer,
                                                                                                                    firstPianoView, secondPianoView, firstSeekBar, secondSeekBar,
                                                                                                                    thirdSeekBar);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name of the missing view's ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Runs two PianoView keyboards on one landscape screen. They are set up either for two players,
 * with the first keyboard turned 180 degrees, or as a plain double keyboard, chosen by the
 * EXTRA_TWO_PLAYER intent flag. onCreate reads that flag, picks the analytics event, banner
 * placement and visible layout, starts a looping background track, and wires both keyboards, three
 * seek bars and twelve step buttons to handlers, each tagged with its own index. Both keyboards
 * report audio loading back to this activity, which shows the loading layout, plays the track,
 * updates the progress bar and, once loading ends, posts a delayed task. inflateBinding checks
 * every required view before binding the layout.
 */
package com.lorleza.learnpiano.playmusic.instrument.playpiano;

import app.piano.handlers.SeekBarChangeListener;
import app.piano.handlers.VolumeSliderListener;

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

import com.oblabex.pianoview.listener.LoadAudioListener;

import com.lorleza.learnpiano.playmusic.instrument.databinding.ActivityDoubleKeyboardBinding;

import androidx.viewbinding.ViewBinding;

import app.views.ViewFinder;

import app.piano.handlers.SeekBarStepListener;
import app.piano.handlers.DelayedPlayerTask;

/**
 * Registered as the load listener of both keyboards, so the callbacks below may come from either
 * one while sharing a single mediaPlayer and a single progressBar.
 */
public class DoubleKeyboardActivity extends BaseActivity2<ActivityDoubleKeyboardBinding> implements LoadAudioListener {
    public static final int INITIAL_STATE = 0;
    /**
     * Created in onCreate from R.raw.bg and stays null if MediaPlayer.create fails, which is why
     * every use checks for null and runs inside a try block.
     */
    public MediaPlayer mediaPlayer;
    public ProgressBar progressBar;
    /**
     * Read once in onCreate from the EXTRA_TWO_PLAYER extra, defaulting to false when absent. It
     * selects the analytics event, the banner placement, which layout is visible and whether the
     * first keyboard is rotated.
     */
    public boolean twoPlayerMode = false;

    @Override
    public final void onLoadAudioFail(Exception ex) {
        // stop() can throw when the player is in a state that does not allow stopping, so the
        // failure path swallows that exception and leaves the player as it is.
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.stop();
            }
        } catch (Exception e) {
            ex.printStackTrace();
        }

    }

    @Override
    public final void onStartLoadAudio() {
        ((ActivityDoubleKeyboardBinding) this.binding).layoutLoading.setVisibility(View.VISIBLE);
        System.currentTimeMillis();
        // Starts the background track while the keyboards load their samples. Because looping was
        // set in onCreate, it repeats until something stops or releases it, such as
        // onLoadAudioFail or onDestroy.
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.start();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public final void onDownloading(int i) {
        // progressBar may be null (see onCreate), so a progress value is dropped rather than
        // throwing. i is passed through unchanged, so it is measured against whatever maximum the
        // bar has.
        if (this.progressBar != null) {
            this.progressBar.setProgress(i);
        }
    }

    @Override
    public final void onLoadAudioFinish() {
        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none, so this callback must arrive on a looper thread. The task then runs on that
        // thread 500 ms later.
        new Handler().postDelayed(new DelayedPlayerTask(this, 1), 500);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there is no intent, twoPlayerMode keeps its false default and the double-keyboard
        // setup below is used.
        if (getIntent() != null) {
            twoPlayerMode = getIntent().getBooleanExtra("EXTRA_TWO_PLAYER", false);
        }
        // The event name and the banner placement both follow the mode. For example,
        // EXTRA_TWO_PLAYER=true logs on_screen_2_players and shows the two-players banner
        // placement.
        AnalyticsTracker.logEvent(twoPlayerMode ? "on_screen_2_players" : "on_screen_double_keyboards");
        if (twoPlayerMode) {
            BannerNativeAds.show(((ActivityDoubleKeyboardBinding) this.binding).nativeView, "space_screen_two_players_banner", null);
        } else {
            BannerNativeAds.show(((ActivityDoubleKeyboardBinding) this.binding).nativeView, "space_screen_double_keys_banner", null);
        }
        try {
            // If create returns null, mediaPlayer is assigned null and the setLooping call throws
            // a NullPointerException. The catch absorbs it, leaving mediaPlayer null for the later
            // null checks.
            mediaPlayer = MediaPlayer.create(this, R.raw.bg);
            mediaPlayer.setLooping(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Looked up by id outside the binding. findViewById returns null when the layout has no
        // view with this id, and onDownloading allows for that.
        progressBar = (ProgressBar) findViewById(R.id.progress);
        ((ActivityDoubleKeyboardBinding) binding).pianoView1.twoKeyboards = true;
        ((ActivityDoubleKeyboardBinding) binding).pianoView1.setLoadAudioListener(this);
        ((ActivityDoubleKeyboardBinding) binding).pianoView2.twoKeyboards = true;
        ((ActivityDoubleKeyboardBinding) binding).pianoView2.setLoadAudioListener(this);
        // In two-player mode the first keyboard is turned 180 degrees to face the opposite edge of
        // the screen, and layout1 is shown while layout3 is hidden. The other mode does the
        // reverse and leaves the rotation untouched.
        if (twoPlayerMode) {
            ((ActivityDoubleKeyboardBinding) binding).pianoView1.setRotation(180);
            ((ActivityDoubleKeyboardBinding) this.binding).layout1.setVisibility(View.VISIBLE);
            ((ActivityDoubleKeyboardBinding) this.binding).layout3.setVisibility(View.GONE);
        } else {
            ((ActivityDoubleKeyboardBinding) this.binding).layout1.setVisibility(View.GONE);
            ((ActivityDoubleKeyboardBinding) this.binding).layout3.setVisibility(View.VISIBLE);
        }
        ((ActivityDoubleKeyboardBinding) binding).pianoView1.setSoundPollMaxStream(20);
        ((ActivityDoubleKeyboardBinding) binding).pianoView1.setLoadAudioListener(this);
        ((ActivityDoubleKeyboardBinding) binding).pianoView1.setAutoPlayListener(new VolumeSliderListener(this,0));
        ((ActivityDoubleKeyboardBinding) binding).pianoView2.setSoundPollMaxStream(20);
        ((ActivityDoubleKeyboardBinding) binding).pianoView2.setLoadAudioListener(this);
        ((ActivityDoubleKeyboardBinding) binding).pianoView2.setAutoPlayListener(new VolumeSliderListener(this,1));
        ((ActivityDoubleKeyboardBinding) binding).seekbar1.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 0));
        ((ActivityDoubleKeyboardBinding) binding).seekbar3.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 1));
        ((ActivityDoubleKeyboardBinding) binding).seekbar2.setOnSeekBarChangeListener(new SeekBarChangeListener(this, 2));
        ((ActivityDoubleKeyboardBinding) binding).imgStart2.setOnClickListener(new SeekBarStepListener(this, 4));
        ((ActivityDoubleKeyboardBinding) binding).imgEnd2.setOnClickListener(new SeekBarStepListener(this, 7));
        ((ActivityDoubleKeyboardBinding) binding).imgNext2.setOnClickListener(new SeekBarStepListener(this, 8));
        ((ActivityDoubleKeyboardBinding) binding).imgPrevious2.setOnClickListener(new SeekBarStepListener(this, 9));
        ((ActivityDoubleKeyboardBinding) binding).imgStart1.setOnClickListener(new SeekBarStepListener(this, 10));
        ((ActivityDoubleKeyboardBinding) binding).imgEnd1.setOnClickListener(new SeekBarStepListener(this, 11));
        ((ActivityDoubleKeyboardBinding) binding).imgNext1.setOnClickListener(new SeekBarStepListener(this, 0));
        ((ActivityDoubleKeyboardBinding) binding).imgPrevious1.setOnClickListener(new SeekBarStepListener(this, 1));
        ((ActivityDoubleKeyboardBinding) binding).imgStart3.setOnClickListener(new SeekBarStepListener(this, 2));
        ((ActivityDoubleKeyboardBinding) binding).imgEnd3.setOnClickListener(new SeekBarStepListener(this, 3));
        ((ActivityDoubleKeyboardBinding) binding).imgNext3.setOnClickListener(new SeekBarStepListener(this, 5));
        ((ActivityDoubleKeyboardBinding) binding).imgPrevious3.setOnClickListener(new SeekBarStepListener(this, 6));
    }

    @Override
    public final void onDestroy() {
        // Releases the player before calling stopAutoPlay() on both keyboards. The binding is still used
        // after super.onDestroy.
        super.onDestroy();
        try {
            // Release is wrapped like every other player call, so a failure here still lets the
            // auto-play of both keyboards be stopped below.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        ((ActivityDoubleKeyboardBinding) binding).pianoView1.stopAutoPlay();
        ((ActivityDoubleKeyboardBinding) binding).pianoView2.stopAutoPlay();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Landscape is requested on every resume, not once, so it is reapplied each time the
        // activity returns to the foreground. The two View.post calls that follow queue their
        // tasks on the UI thread, and hold them until attachment if a keyboard is not yet
        // attached. The first keyboard gets index 0 and the second gets index 2.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ((ActivityDoubleKeyboardBinding) binding).pianoView1.post(new DelayedPlayerTask(this, 0));
        ((ActivityDoubleKeyboardBinding) binding).pianoView2.post(new DelayedPlayerTask(this, 2));
    }

    // Inflates the layout and binds its views, failing on the first required view that is missing.
    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent and attachToRoot false, so the result is the layout's unattached
        // root, which the binding then wraps.
        View view = getLayoutInflater().inflate(R.layout.activity_double_keyboard, null, false);
        // id always holds the id about to be looked up, starting with the first one. When a lookup
        // returns null, the exception below therefore names exactly that view.
        int id = R.id.img_end_1;
        ImageView firstSetStartButton = (ImageView) ViewFinder.findChildViewById(R.id.img_end_1, view);
        // Twenty-five lookups run in a fixed order, and the first null stops the chain. The order
        // is img_end_1 to 3, img_next_1 to 3, img_previous_1 to 3, img_start_1 to 3, layout_1 to
        // 3, nativeContainer, layout_center, layoutLoading, native_view, piano_view_1 and 2,
        // progressLoading, then seekbar_1 to 3.
        if (firstSetStartButton != null) {
            id = R.id.img_end_2;
            ImageView firstSetMiddleButton = (ImageView) ViewFinder.findChildViewById(R.id.img_end_2, view);
            if (firstSetMiddleButton != null) {
                id = R.id.img_end_3;
                ImageView firstSetEndButton = (ImageView) ViewFinder.findChildViewById(R.id.img_end_3, view);
                if (firstSetEndButton != null) {
                    id = R.id.img_next_1;
                    AppCompatImageView secondSetStartButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_next_1, view);
                    if (secondSetStartButton != null) {
                        id = R.id.img_next_2;
                        AppCompatImageView secondSetMiddleButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_next_2, view);
                        if (secondSetMiddleButton != null) {
                            id = R.id.img_next_3;
                            AppCompatImageView secondSetEndButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_next_3, view);
                            if (secondSetEndButton != null) {
                                id = R.id.img_previous_1;
                                AppCompatImageView thirdSetStartButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_previous_1, view);
                                if (thirdSetStartButton != null) {
                                    id = R.id.img_previous_2;
                                    AppCompatImageView thirdSetMiddleButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_previous_2, view);
                                    if (thirdSetMiddleButton != null) {
                                        id = R.id.img_previous_3;
                                        AppCompatImageView thirdSetEndButton = (AppCompatImageView) ViewFinder.findChildViewById(R.id.img_previous_3, view);
                                        if (thirdSetEndButton != null) {
                                            id = R.id.img_start_1;
                                            ImageView fourthSetStartButton = (ImageView) ViewFinder.findChildViewById(R.id.img_start_1, view);
                                            if (fourthSetStartButton != null) {
                                                id = R.id.img_start_2;
                                                ImageView fourthSetMiddleButton = (ImageView) ViewFinder.findChildViewById(R.id.img_start_2, view);
                                                if (fourthSetMiddleButton != null) {
                                                    id = R.id.img_start_3;
                                                    ImageView fourthSetEndButton = (ImageView) ViewFinder.findChildViewById(R.id.img_start_3, view);
                                                    if (fourthSetEndButton != null) {
                                                        id = R.id.layout_1;
                                                        RelativeLayout twoPlayerLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.layout_1, view);
                                                        if (twoPlayerLayout != null) {
                                                            id = R.id.layout_2;
                                                            // The layout_2 result is only tested for null and
                                                            // not kept. nativeContainer, layout_center and
                                                            // progressLoading are checked the same way.
                                                            if ((RelativeLayout) ViewFinder.findChildViewById(R.id.layout_2, view) != null) {
                                                                id = R.id.layout_3;
                                                                RelativeLayout doubleKeyboardLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.layout_3, view);
                                                                if (doubleKeyboardLayout != null) {
                                                                    id = R.id.nativeContainer;
                                                                    if ((LinearLayout) ViewFinder.findChildViewById(R.id.nativeContainer, view) != null) {
                                                                        id = R.id.layout_center;
                                                                        if ((RelativeLayout) ViewFinder.findChildViewById(R.id.layout_center, view) != null) {
                                                                            id = R.id.layoutLoading;
                                                                            FrameLayout loadingLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.layoutLoading, view);
                                                                            if (loadingLayout != null) {
                                                                                id = R.id.native_view;
                                                                                FrameLayout bannerContainer = (FrameLayout) ViewFinder.findChildViewById(R.id.native_view, view);
                                                                                if (bannerContainer != null) {
                                                                                    id = R.id.piano_view_1;
                                                                                    PianoView firstPianoView = (PianoView) ViewFinder.findChildViewById(R.id.piano_view_1, view);
                                                                                    if (firstPianoView != null) {
                                                                                        id = R.id.piano_view_2;
                                                                                        PianoView secondPianoView = (PianoView) ViewFinder.findChildViewById(R.id.piano_view_2, view);
                                                                                        if (secondPianoView != null) {
                                                                                            id = R.id.progressLoading;
                                                                                            if ((ProgressBar) ViewFinder.findChildViewById(R.id.progressLoading, view) != null) {
                                                                                                id = R.id.seekbar_1;
                                                                                                SeekBar firstSeekBar = (SeekBar) ViewFinder.findChildViewById(R.id.seekbar_1, view);
                                                                                                if (firstSeekBar != null) {
                                                                                                    id = R.id.seekbar_2;
                                                                                                    SeekBar secondSeekBar = (SeekBar) ViewFinder.findChildViewById(R.id.seekbar_2, view);
                                                                                                    if (secondSeekBar != null) {
                                                                                                        id = R.id.seekbar_3;
                                                                                                        SeekBar thirdSeekBar = (SeekBar) ViewFinder.findChildViewById(R.id.seekbar_3, view);
                                                                                                        if (thirdSeekBar != null) {
                                                                                                            // Reached only when all 25 lookups returned a view,
                                                                                                            // and bind(view) then builds the binding from the
                                                                                                            // same root.
                                                                                                            return ActivityDoubleKeyboardBinding.bind(view);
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
        // For example, if the three img_end views exist but img_next_1 is absent, id still holds
        // R.id.img_next_1 here. getResourceName then returns its full package:type/entry name.
        String resourceName = view.getResources().getResourceName(id);
        // A missing view makes inflation fail at once with this NullPointerException, whose
        // message ends with that name, instead of yielding a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

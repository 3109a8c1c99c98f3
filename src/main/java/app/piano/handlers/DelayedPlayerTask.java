/*
 * Runs one of three deferred actions on a DoubleKeyboardActivity, picked by the mode fixed at
 * construction. Mode 0 reinitialises pianoView1, and mode 1 hides the loading layout and stops the
 * activity's media player. Any other value reinitialises pianoView2. The activity's binding must
 * be set before run is called, since every branch reads it.
 */
package app.piano.handlers;

import android.media.MediaPlayer;
import android.view.View;

import com.lorleza.learnpiano.playmusic.instrument.databinding.ActivityDoubleKeyboardBinding;

import com.lorleza.learnpiano.playmusic.instrument.playpiano.DoubleKeyboardActivity;

/**
 * Runnables posted for DoubleKeyboardActivity: refresh one of the two level controllers, or
 * hide the overlay and stop the media player.
 */
public final class DelayedPlayerTask implements Runnable {
    public final DoubleKeyboardActivity activity;
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((ActivityDoubleKeyboardBinding) activity.binding).pianoView1.initPiano();
                break;
            case 1:
                try {
                    ((ActivityDoubleKeyboardBinding) activity.binding).layoutLoading.setVisibility(View.GONE);
                    MediaPlayer mediaPlayer = activity.mediaPlayer;
                    // A null player is skipped, and any exception from hiding or stopping is only
                    // printed, so mode 1 never throws out of run.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                ((ActivityDoubleKeyboardBinding) activity.binding).pianoView2.initPiano();
                break;
        }
    }

    public DelayedPlayerTask(DoubleKeyboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}

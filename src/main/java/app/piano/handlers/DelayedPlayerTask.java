package app.piano.handlers;

import android.media.MediaPlayer;
import android.view.View;

import app.ui.binding.PianoViewHolder;

import com.lorleza.learnpiano.playmusic.instrument.playpiano.DoubleKeyboardActivity;

/**
 * Runnables posted for DoubleKeyboardActivity: refresh one of the two level controllers, or
 * hide the overlay and stop the media player.
 */
public final class DelayedPlayerTask implements Runnable {
    public final DoubleKeyboardActivity activity;
    public final int mode;

    /**
     * Mode 0 refreshes levelController1, mode 1 hides the overlay and stops playback, and any
     * other value refreshes levelController2.
     */
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((PianoViewHolder) activity.binding).levelController1.refresh();
                break;
            case 1:
                try {
                    ((PianoViewHolder) activity.binding).overlayView.setVisibility(View.GONE);
                    MediaPlayer mediaPlayer = activity.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                ((PianoViewHolder) activity.binding).levelController2.refresh();
                break;
        }
    }

    public DelayedPlayerTask(DoubleKeyboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}

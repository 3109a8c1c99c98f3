package app.piano.handlers;

import app.piano.listeners.AutoPlayListener;

import app.ui.binding.PianoViewHolder;

import com.lorleza.learnpiano.playmusic.instrument.playpiano.DoubleKeyboardActivity;

/**
 * Keeps one of DoubleKeyboardActivity's seek bars in sync with a reported value.
 */
public final class VolumeSliderListener implements AutoPlayListener {
    public final DoubleKeyboardActivity activity;
    public final int mode;

    /**
     * Mode 0 moves seekBar1 and any other mode moves seekBar2. The bar's change listener then sees
     * the new value with fromUser false.
     */
    @Override
    public final void onValueChanged(int value) {
        switch (mode) {
            case 0:
                ((PianoViewHolder) activity.binding).seekBar1.setProgress(value);
                break;
            default:
                ((PianoViewHolder) activity.binding).seekBar2.setProgress(value);
                break;
        }
    }

    /**
     * Finishing has no effect in either mode.
     */
    @Override
    public final void onFinished() {
    }

    private final void handleFinished1() {
    }

    private final void handleFinished2() {
    }

    public VolumeSliderListener(DoubleKeyboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}

/*
 * Receives scroll positions through the OnPianoAutoPlayListener callbacks and writes each one into
 * a seek bar of DoubleKeyboardActivity. Mode 0 drives seekbar1 and any other mode drives seekbar2.
 * The auto-play start and end callbacks are accepted but do nothing.
 */
package app.piano.handlers;

import com.oblabex.pianoview.listener.OnPianoAutoPlayListener;

import com.lorleza.learnpiano.playmusic.instrument.databinding.ActivityDoubleKeyboardBinding;

import com.lorleza.learnpiano.playmusic.instrument.playpiano.DoubleKeyboardActivity;

/**
 * Keeps one of DoubleKeyboardActivity's seek bars in sync with a reported value.
 */
public final class VolumeSliderListener implements OnPianoAutoPlayListener {
    public final DoubleKeyboardActivity activity;
    public final int mode;

    @Override
    public final void onScroll(int value) {
        // setProgress clamps the value to the bar's range and notifies its change listener with
        // fromUser false.
        switch (mode) {
            case 0:
                ((ActivityDoubleKeyboardBinding) activity.binding).seekbar1.setProgress(value);
                break;
            default:
                ((ActivityDoubleKeyboardBinding) activity.binding).seekbar2.setProgress(value);
                break;
        }
    }

    @Override
    public final void onPianoAutoPlayEnd() {
    }

    @Override
    public final void onPianoAutoPlayStart() {
    }

    private final void handleFinished2() {
    }

    public VolumeSliderListener(DoubleKeyboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}

/*
 * Moves one of the three seek bars of a DoubleKeyboardActivity when clicked, and the mode fixed at
 * construction names both the bar and the move. seekbar1 uses 0, 1, 10 and any unlisted value,
 * seekbar2 uses 4, 7, 8 and 9, and seekbar3 uses 2, 3, 5 and 6. Every change goes through
 * setProgress, so any change listener on that bar is notified with fromUser false.
 */
package app.piano.handlers;

import android.view.View;

import com.lorleza.learnpiano.playmusic.instrument.databinding.ActivityDoubleKeyboardBinding;

import com.lorleza.learnpiano.playmusic.instrument.playpiano.DoubleKeyboardActivity;

/**
 * Click listeners for DoubleKeyboardActivity's seek bar buttons: each +/-5 button moves a seek
 * bar's progress by five and each reset button jumps one to 0 or 100.
 */
public final class SeekBarStepListener implements View.OnClickListener {
    public final DoubleKeyboardActivity activity;
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                try {
                    // setProgress clamps to the bar's range, so stepping down from 3 computes -2,
                    // which the bar stores as 0.
                    int progress = ((ActivityDoubleKeyboardBinding) activity.binding).seekbar1.getProgress();
                    ((ActivityDoubleKeyboardBinding) activity.binding).seekbar1.setProgress(progress - 5);
                } catch (Exception e) {
                    // Only the step modes catch exceptions; a failure while reading or setting
                    // progress is printed, and the click does nothing more.
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    int progress = ((ActivityDoubleKeyboardBinding) activity.binding).seekbar1.getProgress();
                    ((ActivityDoubleKeyboardBinding) activity.binding).seekbar1.setProgress(progress + 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                ((ActivityDoubleKeyboardBinding) activity.binding).seekbar3.setProgress(0);
                break;
            case 3:
                ((ActivityDoubleKeyboardBinding) activity.binding).seekbar3.setProgress(100);
                break;
            case 4:
                ((ActivityDoubleKeyboardBinding) activity.binding).seekbar2.setProgress(0);
                break;
            case 5:
                try {
                    // seekbar3 steps up by five here and down by five in mode 6, e.g. 40 becomes
                    // 45 or 35.
                    int progress = ((ActivityDoubleKeyboardBinding) activity.binding).seekbar3.getProgress();
                    ((ActivityDoubleKeyboardBinding) activity.binding).seekbar3.setProgress(progress + 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try {
                    int progress = ((ActivityDoubleKeyboardBinding) activity.binding).seekbar3.getProgress();
                    ((ActivityDoubleKeyboardBinding) activity.binding).seekbar3.setProgress(progress - 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                ((ActivityDoubleKeyboardBinding) activity.binding).seekbar2.setProgress(100);
                break;
            case 8:
                try {
                    // seekbar2 follows the same pattern, with mode 8 stepping up and mode 9
                    // stepping down.
                    int progress = ((ActivityDoubleKeyboardBinding) activity.binding).seekbar2.getProgress();
                    ((ActivityDoubleKeyboardBinding) activity.binding).seekbar2.setProgress(progress + 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 9:
                try {
                    int progress = ((ActivityDoubleKeyboardBinding) activity.binding).seekbar2.getProgress();
                    ((ActivityDoubleKeyboardBinding) activity.binding).seekbar2.setProgress(progress - 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10:
                ((ActivityDoubleKeyboardBinding) activity.binding).seekbar1.setProgress(100);
                break;
            default:
                ((ActivityDoubleKeyboardBinding) activity.binding).seekbar1.setProgress(0);
                break;
        }
    }

    public SeekBarStepListener(DoubleKeyboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}

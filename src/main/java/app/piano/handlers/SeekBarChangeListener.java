/*
 * Serves two kinds of seek bars through one listener, casting the untyped target according to the
 * mode. For modes 0 to 2 the target must be a DoubleKeyboardActivity, and only progress changes
 * matter. For other modes it must be a MediaRouteHolder, and the callbacks form a sequence: touch
 * start records the route, each user move applies the volume, and touch end schedules message 2
 * after 500 ms.
 */
package app.piano.handlers;

import app.mediaroute.MediaRouteHolder;

import app.mediaroute.MediaRouteItem;

import android.widget.SeekBar;

import androidx.mediarouter.app.e_2;

import com.lorleza.learnpiano.playmusic.instrument.databinding.ActivityDoubleKeyboardBinding;

import com.lorleza.learnpiano.playmusic.instrument.playpiano.DoubleKeyboardActivity;

/**
 * One seek bar listener selected by mode: modes 0-2 pass the progress to a level controller of
 * DoubleKeyboardActivity, the default mode handles user volume changes for MediaRouteHolder.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    /**
     * Its type must match the mode, or the first callback that casts it throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Object obj = target;
        switch (mode) {
            case 0:
                ((ActivityDoubleKeyboardBinding) ((DoubleKeyboardActivity) obj).binding).pianoView1.scroll(progress);
                break;
            case 1:
                ((ActivityDoubleKeyboardBinding) ((DoubleKeyboardActivity) obj).binding).pianoView1.scroll(progress);
                break;
            case 2:
                ((ActivityDoubleKeyboardBinding) ((DoubleKeyboardActivity) obj).binding).pianoView2.scroll(progress);
                break;
            default:
                // Only user drags change the route volume; a programmatic setProgress arrives with
                // fromUser false and is ignored.
                if (fromUser) {
                    MediaRouteItem route = (MediaRouteItem) seekBar.getTag();
                    e_2 volumeHolder = (e_2) ((MediaRouteHolder) obj).volumeHolders.get(route.id);
                    if (volumeHolder != null) {
                        // The seek bar's tag supplies the route id used to find its volume holder,
                        // which, when present, is told whether progress is zero, e.g. true at 0
                        // and false at 35.
                        volumeHolder.b(progress == 0);
                    }
                    route.setVolume(progress);
                }
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Object obj = target;
        switch (mode) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                MediaRouteHolder holder = (MediaRouteHolder) obj;
                if (holder.userVolumeRoute != null) {
                    // When a route is already recorded, pending message 2 from an earlier touch
                    // end is removed before the new route is stored.
                    holder.handler.removeMessages(2);
                }
                holder.userVolumeRoute = (MediaRouteItem) seekBar.getTag();
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Object obj = target;
        switch (mode) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                ((MediaRouteHolder) obj).handler.sendEmptyMessageDelayed(2, 500L);
        }
    }

    private final void handleBar1(SeekBar seekBar) {
    }

    private final void handleBar2(SeekBar seekBar) {
    }

    private final void handleBar3(SeekBar seekBar) {
    }

    private final void handleBar4(SeekBar seekBar) {
    }

    private final void handleBar5(SeekBar seekBar) {
    }

    private final void handleBar6(SeekBar seekBar) {
    }

    public SeekBarChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
}

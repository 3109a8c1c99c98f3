/*
 * Click handler for one playback-speed choice. It passes a fixed speed factor to the lesson
 * callback, then dismisses the shared speed popup if one is open. Several instances, each built
 * with its own index, let one popup offer several speeds through one class.
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;

import popup.PopupHolder;

import piano.lesson.LessonSpeedListener;

public final class PlaybackSpeedClickListener implements View.OnClickListener {
    // Selects which speed this listener applies
    public final int variant;
    public final LessonSpeedListener callback;

    /**
     * Index 0, 1 and 2 pick 0.5, 1.0 and 1.5; any other value, such as 3, 7 or -1, falls to the
     * default of 2.0.
     */
    public PlaybackSpeedClickListener(LessonSpeedListener callback, int index) {
        this.variant = index;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Float valueOf = Float.valueOf(0.5f);
                // The callback gets the value before the popup is dismissed. When PopupHolder
                // holds no popup, only the callback runs.
                this.callback.invoke(valueOf);
                PopupWindow popupWindow = PopupHolder.getSpeedPopup();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            case 1:
                Float valueOf2 = Float.valueOf(1.0f);
                this.callback.invoke(valueOf2);
                PopupWindow popupWindow2 = PopupHolder.getSpeedPopup();
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                    return;
                }
                return;
            case 2:
                Float valueOf3 = Float.valueOf(1.5f);
                this.callback.invoke(valueOf3);
                PopupWindow popupWindow3 = PopupHolder.getSpeedPopup();
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                    return;
                }
                return;
            default:
                Float valueOf4 = Float.valueOf(2.0f);
                this.callback.invoke(valueOf4);
                PopupWindow popupWindow4 = PopupHolder.getSpeedPopup();
                if (popupWindow4 != null) {
                    popupWindow4.dismiss();
                    return;
                }
                return;
        }
    }
}

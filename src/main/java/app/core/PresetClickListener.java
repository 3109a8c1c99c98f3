/*
 * Click handler for one preset value in the hint popup. It sends a fixed float to the lesson
 * callback and then closes the hint popup held by PopupHolder, if there is one. Each instance is
 * built with an index that chooses its value, so a row of buttons can share this class.
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;

import popup.PopupHolder;

import piano.lesson.LessonSpeedListener;

public final class PresetClickListener implements View.OnClickListener {
    // Selects which preset value this listener applies
    public final int variant;
    public final LessonSpeedListener callback;

    /**
     * Index 0 maps to -1.0, 1 to 0.5, 2 to 3.0, 3 to 5.0 and 4 to 7.0. Any other index, such as 5
     * or -2, gives 9.0.
     */
    public PresetClickListener(LessonSpeedListener callback, int index) {
        this.variant = index;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                Float valueOf = Float.valueOf(-1.0f);
                this.callback.invoke(valueOf);
                // This reads the hint popup, not the speed popup, so these buttons close only the
                // hint popup. A null result means the callback still runs and nothing is
                // dismissed.
                PopupWindow popupWindow = PopupHolder.getHintPopup();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            case 1:
                Float valueOf2 = Float.valueOf(0.5f);
                this.callback.invoke(valueOf2);
                PopupWindow popupWindow2 = PopupHolder.getHintPopup();
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                    return;
                }
                return;
            case 2:
                Float valueOf3 = Float.valueOf(3.0f);
                this.callback.invoke(valueOf3);
                PopupWindow popupWindow3 = PopupHolder.getHintPopup();
                if (popupWindow3 != null) {
                    popupWindow3.dismiss();
                    return;
                }
                return;
            case 3:
                Float valueOf4 = Float.valueOf(5.0f);
                this.callback.invoke(valueOf4);
                PopupWindow popupWindow4 = PopupHolder.getHintPopup();
                if (popupWindow4 != null) {
                    popupWindow4.dismiss();
                    return;
                }
                return;
            case 4:
                Float valueOf5 = Float.valueOf(7.0f);
                this.callback.invoke(valueOf5);
                PopupWindow popupWindow5 = PopupHolder.getHintPopup();
                if (popupWindow5 != null) {
                    popupWindow5.dismiss();
                    return;
                }
                return;
            default:
                Float valueOf6 = Float.valueOf(9.0f);
                this.callback.invoke(valueOf6);
                PopupWindow popupWindow6 = PopupHolder.getHintPopup();
                if (popupWindow6 != null) {
                    popupWindow6.dismiss();
                    return;
                }
                return;
        }
    }
}

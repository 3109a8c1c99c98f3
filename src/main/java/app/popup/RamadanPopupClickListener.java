/*
 * Click handler for a RamadanGiftDialog: code 0 dismisses, and any other code logs an analytics
 * event and runs the DispatchAction from getGiftListener when it is non-null.
 */
package app.popup;

import android.view.View;

import app.action.DispatchAction;
import app.analytics.AnalyticsLogger;

public final class RamadanPopupClickListener implements View.OnClickListener {

    public final int action;
    public final RamadanGiftDialog dialog;

    public RamadanPopupClickListener(RamadanGiftDialog _dialog, int _action) {
        action = _action;
        dialog = _dialog;
    }

    @Override public final void onClick(View v) {
        RamadanGiftDialog dialog = this.dialog;

        switch (action){
            case 0:{
                dialog.dismiss();
                break;
            }
            // This branch does not dismiss the dialog; closing it is left to the listener.
            default:{
                AnalyticsLogger.logEvent("Screen_Piano_Popup_ramadan_Click");

                DispatchAction callback = dialog.getGiftListener();
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
        }
    }
}

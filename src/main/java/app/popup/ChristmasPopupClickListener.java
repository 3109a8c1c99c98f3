/*
 * Click handler for a ChristmasGiftDialog whose action code, fixed at construction, picks the
 * behavior: 0 dismisses the dialog, and any other code logs an analytics event and then runs the
 * dialog's click action if it has one.
 */
package app.popup;

import android.view.View;

import app.action.DispatchAction;
import app.analytics.AnalyticsLogger;

public final class ChristmasPopupClickListener implements View.OnClickListener {

    public final int action;
    public final ChristmasGiftDialog dialog;

    public ChristmasPopupClickListener(ChristmasGiftDialog _dialog, int _action) {
        action = _action;
        dialog = _dialog;
    }

    @Override public final void onClick(View v) {

        switch (action){
            case 0:{
                dialog.dismiss();
                break;
            }
            // This branch leaves the dialog showing; closing it is up to the click action.
            default:{
                ChristmasGiftDialog dialog = this.dialog;

                AnalyticsLogger.logEvent("Screen_Piano_Popup_Xmas_Click");

                DispatchAction callback = dialog.getClickAction();
                if (callback != null) {
                    callback.invoke();
                }

                break;
            }
        }
    }
}

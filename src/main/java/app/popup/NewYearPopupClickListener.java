/*
 * Click handler for a NewYearPianoOpenDialog: code 0 dismisses, and any other code logs an
 * analytics event and runs the DispatchAction from getDialogHost when it is non-null.
 */
package app.popup;

import android.view.View;

import app.action.DispatchAction;
import app.analytics.AnalyticsLogger;

public final class NewYearPopupClickListener implements View.OnClickListener {

    public final int action;
    public final NewYearPianoOpenDialog dialog;

    public NewYearPopupClickListener(NewYearPianoOpenDialog _dialog, int _action) {
        action = _action;
        dialog = _dialog;
    }

    @Override public final void onClick(View v) {

        switch (action){
            case 0:{
                dialog.dismiss();
                break;
            }
            // The dialog stays open in this branch unless the action closes it.
            default:{
                NewYearPianoOpenDialog dialog = this.dialog;

                AnalyticsLogger.logEvent("Screen_Piano_Popup_NY_Click");

                DispatchAction callback = dialog.getDialogHost();
                if (callback != null) {
                    callback.invoke();
                }

                break;
            }
        }
    }
}

/*
 * Click handler for a PlayModeDialog whose action code, fixed at construction, picks the branch: 0
 * only dismisses, 1 logs and starts part-by-part play, and any other code logs and starts
 * one-play. Both play branches dismiss the dialog before they invoke its action.
 */
package app.popup;

import android.view.View;

import app.analytics.AnalyticsTracker;

public final class DialogModeClickListener implements View.OnClickListener {

    public final int action;
    public final PlayModeDialog dialog;

    public DialogModeClickListener(PlayModeDialog _dialog, int _action) {
        action = _action;
        dialog = _dialog;
    }

    @Override public final void onClick(View v) {

        switch (action){
            case 0:{
                dialog.dismiss();
                break;
            }
            case 1:{
                AnalyticsTracker.logEvent("dialog_mode_click_btn_p_p");

                PlayModeDialog dialog = this.dialog;

                dialog.dismiss();
                // There is no null check here, so the dialog must supply a non-null action or the
                // click throws.
                dialog.getOnPartByPartClicked().invoke();
                break;
            }
            default:{
                AnalyticsTracker.logEvent("dialog_mode_click_btn_one_play");

                PlayModeDialog dialog = this.dialog;

                dialog.dismiss();
                dialog.getOnOnePlayClicked().invoke();
                break;
            }
        }
    }
}

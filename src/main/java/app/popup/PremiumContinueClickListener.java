/*
 * Click handler for a LessonPremiumDialog: code 0 logs a continue event with LessonPremiumTracking
 * parameters, notifies the ContinueListener if one is set, and then dismisses; any other code only
 * dismisses.
 */
package app.popup;

import android.view.View;

import app.analytics.AnalyticsTracker;

public final class PremiumContinueClickListener implements View.OnClickListener {

    public final int action;
    public final LessonPremiumDialog dialog;

    public PremiumContinueClickListener(LessonPremiumDialog _dialog, int _action) {
        action = _action;
        dialog = _dialog;
    }

    @Override public final void onClick(View v) {
        LessonPremiumDialog dialog = this.dialog;

        switch (action){
            case 0:{
                AnalyticsTracker.logEventWithParams("popup_lesson_premium_click_continue", new LessonPremiumTracking(dialog, 1));

                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                ContinueListener listener = dialog.getListener();
                if (listener != null) {
                    listener.onContinue();
                }

                dialog.dismiss();
                break;
            }
            default:{
                dialog.dismiss();
                break;
            }
        }
    }
}

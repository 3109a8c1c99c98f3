/*
 * Click handler for an UnlockLessonDialogFragment: code 0 opens the payment screen through
 * Navigator with source "HOME" and placement "home_lesson_unlock" and then dismisses; any other
 * code only dismisses.
 */
package app.popup;

import android.view.View;

import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity;

import app.resources.styles.DecorViewWrapper;
import app.navigation.Navigator;

public final class LessonUnlockClickListener implements View.OnClickListener {

    public final int action;
    public final UnlockLessonDialogFragment dialog;

    public LessonUnlockClickListener(UnlockLessonDialogFragment _dialog, int _action) {
        action = _action;
        dialog = _dialog;
    }

    @Override public final void onClick(View v) {
        UnlockLessonDialogFragment dialog = this.dialog;

        switch (action){
            case 0:{
                DecorViewWrapper host = dialog.getHostWrapper();
                // With no host wrapper the payment screen is skipped but the dialog still closes;
                // the host's activity must be a HomeActivity or the cast throws.
                if (host != null) {
                    Navigator.openPayment((HomeActivity) host.activity, "HOME", "home_lesson_unlock");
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

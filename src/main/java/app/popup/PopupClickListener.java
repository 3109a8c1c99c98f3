/*
 * Click handler for a QuitLessonDialog: code 0 logs a continue click and dismisses; code 1 logs an
 * exit click, dismisses and then confirms through the dialog's ActionCallback; any other code only
 * dismisses, without logging.
 */
package app.popup;

import android.view.View;

public final class PopupClickListener implements View.OnClickListener {

    public final int action;
    public final QuitLessonDialog dialog;

    public PopupClickListener(QuitLessonDialog _dialog, int _action) {
        action = _action;
        dialog = _dialog;
    }

    @Override public final void onClick(View v) {
        QuitLessonDialog dialog = this.dialog;

        switch (action){
            case 0:{
                dialog.logContinueClick();
                dialog.dismiss();
                break;
            }
            case 1:{
                dialog.logExitClick();

                dialog.dismiss();
                // A missing callback is tolerated, and the dialog simply closes.
                ActionCallback listener = dialog.getCallback();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            }
            default:{
                dialog.dismiss();
                break;
            }
        }
    }
}

/*
 * Click handler for an ExitDialogFragment: code 0 ends the whole task and kills the process, 1
 * only dismisses, and any other code dismisses and finishes the host activity.
 */
package app.popup;

import android.view.View;

import app.errors.CoroutineUtils;

public final class ExitAppClickListener implements View.OnClickListener {

    public final int action;
    public final ExitDialogFragment dialog;

    public ExitAppClickListener(ExitDialogFragment _dialog, int _action) {
        action = _action;
        dialog = _dialog;
    }

    @Override public final void onClick(View v) {
        ExitDialogFragment dialog = this.dialog;

        switch (action){
            case 0:{
                // Any Throwable here, such as requireActivity failing on a detached fragment, goes
                // to CoroutineUtils.handleError instead of propagating out of the click.
                try {
                    dialog.dismiss();
                    dialog.requireActivity().finishAffinity();
                    android.os.Process.killProcess(android.os.Process.myPid());
                } catch (Throwable t) {
                    CoroutineUtils.handleError(t);
                }
                break;
            }
            case 1:{
                dialog.dismiss();
                break;
            }
            default:{
                dialog.dismiss();
                // This call sits outside any try, so a failing requireActivity propagates from the
                // click.
                dialog.requireActivity().finish();
                break;
            }
        }
    }
}

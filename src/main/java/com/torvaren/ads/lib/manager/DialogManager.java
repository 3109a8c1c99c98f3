package com.torvaren.ads.lib.manager;

import android.app.Activity;

import com.torvaren.ads.lib.callback.DialogAutoDismissCallback;
import com.torvaren.ads.lib.dialog.LoadingDialog;

/**
 * Shows the library's loading dialog in front of a full-screen ad.
 */
public final class DialogManager {
    /** How long the loading dialog stays before the ad is shown, in ms. */
    private static final long AUTO_DISMISS_DELAY = 1000L;

    private DialogManager() {
    }

    /**
     * Shows the loading dialog on activity; after AUTO_DISMISS_DELAY the dialog is dismissed and
     * callback runs.
     */
    public static void showDialogAutoDismiss(Activity activity, DialogAutoDismissCallback callback) {
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        LoadingDialog[] shown = new LoadingDialog[1];
        shown[0] = loadingDialog.showDialog(activity, "", false, null, () -> {
            shown[0].dismissDialog();
            callback.onFinish();
        }, AUTO_DISMISS_DELAY);
    }
}

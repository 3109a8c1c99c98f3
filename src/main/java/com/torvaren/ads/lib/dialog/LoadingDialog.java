/*
 * Loading spinner dialog used through a factory instance: showDialog builds a second, themed
 * LoadingDialog, shows it, keeps it in the dialog field and returns it. dismissDialog closes that
 * stored dialog, so it has to be called on the instance that ran showDialog; the returned dialog's
 * own field stays null. When a delay is given, the shown dialog's onCreate starts a timer that
 * only calls the dismiss callback.
 */
package com.torvaren.ads.lib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvaren.ads.lib.R;
import com.torvaren.ads.lib.callback.DialogAutoDismissCallback;
import com.torvaren.ads.lib.utils.AppUtils;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog extends Dialog {
    private LoadingDialog dialog;
    private DialogAutoDismissCallback dismissCallback;
    private long delay;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public LoadingDialog showDialog(Context context, String title, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // No callback and a zero delay, so no timer is started.
        return showDialog(context, title, cancelable, cancelListener, null, 0);
    }

    public LoadingDialog showDialog(Context context, String title, boolean cancelable, DialogInterface.OnCancelListener cancelListener, DialogAutoDismissCallback dismissCallback, long delay) {
        dialog = new LoadingDialog(context, R.style.LoadingDialog);
        dialog.setContentView(R.layout.lib_loading_dialog_ads);
        TextView message = dialog.findViewById(R.id.message);
        // A null or empty title hides the message line entirely.
        if (!TextUtils.isEmpty(title)) {
            message.setText(title);
            message.setVisibility(View.VISIBLE);
        } else {
            message.setVisibility(View.GONE);
        }
        // Outside touches never cancel; the back key is consumed by the listener set in onStart.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);
        AVLoadingIndicatorView avLoadingIndicatorView = dialog.findViewById(R.id.loadingBar);
        avLoadingIndicatorView.show();
        // These must be set before show(), because show() runs onCreate, which reads delay.
        dialog.delay = delay;
        dialog.dismissCallback = dismissCallback;
        dialog.show();
        return dialog;
    }

    public LoadingDialog showDialog(Context context, boolean isCancelable) {
        return showDialog(context, "", isCancelable, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //Disable button Back
        setOnKeyListener((dialog, keyCode, event) -> {
            // Returning true consumes Back so it neither cancels nor dismisses; every other key is
            // passed on.
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
    }

    public void dismissDialog() {
        final Activity activity = AppUtils.getActivityFromContext(getContext());
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // Dismissal is posted to the UI thread and any exception it throws is printed, not
        // rethrown.
        activity.runOnUiThread(() -> {
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Activity activity = AppUtils.getActivityFromContext(getContext());
        // A delay of 0 starts no timer; activity state is checked only when the timer fires.
        if (delay == 0) return;
        Handler handler = new Handler();
        Runnable runnable = () -> {
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (dismissCallback != null) {
                    // Only notifies the callback; the dialog stays shown unless the callback
                    // dismisses it.
                    dismissCallback.onFinish();
                }
            });
        };
        handler.postDelayed(runnable, delay);
    }
}

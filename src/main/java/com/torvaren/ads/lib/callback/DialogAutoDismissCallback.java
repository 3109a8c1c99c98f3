/*
 * Single callback that LoadingDialog calls on the UI thread once its delay passes.
 */
package com.torvaren.ads.lib.callback;

public interface DialogAutoDismissCallback {
    void onFinish();
}

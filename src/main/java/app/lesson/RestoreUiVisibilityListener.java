/*
 * When a popup is dismissed, sets the activity window's system UI visibility back to the flags
 * captured when the listener was built.
 */
package app.lesson;

import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

public final class RestoreUiVisibilityListener implements PopupWindow.OnDismissListener {
    public final FragmentActivity activity;
    public final int systemUiFlags;

    public RestoreUiVisibilityListener(FragmentActivity fragmentActivity, int i) {
        this.activity = fragmentActivity;
        this.systemUiFlags = i;
    }

    @Override
    public final void onDismiss() {
        this.activity.getWindow().getDecorView().setSystemUiVisibility(this.systemUiFlags);
    }
}

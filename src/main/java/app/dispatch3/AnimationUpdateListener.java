/*
 * Animator update listener that routes each frame to one of three handlers by kind; the type data
 * must have depends on kind, so a mismatched pair throws ClassCastException on the first frame.
 */
package app.dispatch3;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.N0;
import com.inmobi.media.s7;

import ui.ConfirmDialog;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object data;
    public final View view;

    public AnimationUpdateListener(Object data, View view, int i) {
        this.kind = i;
        this.data = data;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        View view = this.view;
        Object obj = this.data;
        switch (i) {
            case 0:
                N0.a((s7) obj, view, valueAnimator);
                return;
            case 1:
                N0.b((s7) obj, view, valueAnimator);
                return;
            // Other kinds expect a BackCallback holding a ConfirmDialog, and each frame redraws
            // the parent of its content view.
            default:
                ((View) ((ConfirmDialog) ((callback.BackCallback) obj).dialog).contentView.getParent()).invalidate();
                return;
        }
    }
}

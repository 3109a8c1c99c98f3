/*
 * Touch listener whose only state is kind, which chooses one of four static handlers to receive
 * the view and event; the handler's return value becomes onTouch's result and decides whether the
 * event counts as consumed.
 */
package app.dispatch3;

import android.view.MotionEvent;
import android.view.View;

import com.applovin.impl.w9_2;
import com.inmobi.media.N6_2;
import com.inmobi.media.wa_2;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;

    public TouchListener(int i) {
        this.kind = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.kind;
        View touchedView = view;
        MotionEvent touchEvent = motionEvent;
        switch (i) {
            case 0:
                return N6_2.a(touchedView, touchEvent);
            case 1:
                return wa_2.a(touchedView, touchEvent);
            case 2:
                return w9_2.d(view, motionEvent);
            default:
                return com.applovin.impl.adview.b_2.c(view, motionEvent);
        }
    }
}

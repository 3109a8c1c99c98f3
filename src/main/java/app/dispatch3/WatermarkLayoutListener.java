/*
 * Global layout listener that holds three untyped values and forwards them to one of two handlers
 * on each layout pass. Kind 0 treats them as a ya_2, a byte array and WatermarkData; any other
 * kind treats them as a y4_2, a View and a FrameLayout.
 */
package app.dispatch3;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.applovin.impl.y4_2;
import com.inmobi.ads.WatermarkData;
import com.inmobi.media.ya_2;

public final class WatermarkLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public WatermarkLayoutListener(Object first, Object second, int i, Object third) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onGlobalLayout() {
        // Nothing here removes the listener, so the chosen handler runs on every global layout
        // pass while it stays registered.
        switch (this.kind) {
            case 0:
                byte[] bytes = (byte[]) this.second;
                ya_2.a((ya_2) this.first, bytes, (WatermarkData) this.third);
                return;
            default:
                View view = (View) this.second;
                FrameLayout frameLayout = (FrameLayout) this.third;
                y4_2.f((y4_2) this.first, view, frameLayout);
                return;
        }
    }
}

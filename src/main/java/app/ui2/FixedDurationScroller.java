/*
 * A Scroller that overrides startScroll to use one fixed duration regardless of what callers
 * request.
 */
package app.ui2;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {
    // Ignores the requested duration and always scrolls for 350 ms.
    @Override // android.widget.Scroller
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, 350);
    }

    /**
     * The interpolator still shapes the motion; only the duration is fixed.
     */
    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }
}

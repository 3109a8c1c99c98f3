/*
 * Runnable that applies one of five static y1_2 methods to the stored target, selected by kind: 0
 * to d, 1 to g, 2 to e, 3 to f, and anything else, out-of-range values included, to c.
 */
package app.dispatch3;

import com.inmobi.media.y1_2;

public final class MediaEventRunnable implements Runnable {
    public final int kind;
    public final y1_2 target;

    public MediaEventRunnable(y1_2 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        y1_2 target = this.target;
        switch (i) {
            case 0:
                y1_2.d(target);
                return;
            case 1:
                y1_2.g(target);
                return;
            case 2:
                y1_2.e(target);
                return;
            case 3:
                y1_2.f(target);
                return;
            default:
                y1_2.c(target);
                return;
        }
    }
}

/*
 * Runnable that calls one static y5_2 method on the stored target, picked by kind: 0 runs z, 1
 * runs A, and any other value runs x.
 */
package app.dispatch3;

import com.inmobi.media.y5_2;

public final class MediaCallbackRunnable implements Runnable {
    public final int kind;
    public final y5_2 target;

    public MediaCallbackRunnable(y5_2 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        y5_2 target = this.target;
        switch (i) {
            case 0:
                y5_2.z(target);
                return;
            case 1:
                y5_2.A(target);
                return;
            default:
                y5_2.x(target);
                return;
        }
    }
}

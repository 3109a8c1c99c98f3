/*
 * Runnable that runs one of two static ya_2 methods on the stored target: kind 0 calls b, and any
 * other kind calls a.
 */
package app.dispatch3;

import com.inmobi.media.ya_2;

public final class SimpleTaskRunnable implements Runnable {
    public final int kind;
    public final ya_2 target;

    public SimpleTaskRunnable(int i, ya_2 target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ya_2 target = this.target;
        switch (i) {
            case 0:
                ya_2.b(target);
                return;
            default:
                ya_2.a(target);
                return;
        }
    }
}

/*
 * Runnable that invokes one of three static M5 methods on the stored instance; kind 0 calls c,
 * kind 1 calls a, and every other kind calls b.
 */
package app.dispatch3;

import com.inmobi.media.M5;

public final class M5TaskRunnable implements Runnable {
    public final int kind;
    public final M5 target;

    public M5TaskRunnable(M5 m5, int i) {
        this.kind = i;
        this.target = m5;
    }

    @Override
    public final void run() {
        int i = this.kind;
        M5 m5 = this.target;
        switch (i) {
            case 0:
                M5.c(m5);
                return;
            case 1:
                M5.a(m5);
                return;
            default:
                M5.b(m5);
                return;
        }
    }
}

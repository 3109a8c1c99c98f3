/*
 * Runnable that passes a stored WeakReference, not its referent, to one of two static N7 methods:
 * kind 0 calls b and any other kind calls a; holding only the reference means this runnable does
 * not keep the referent reachable.
 */
package app.dispatch3;

import com.inmobi.media.N7;

import java.lang.ref.WeakReference;

public final class WeakReferenceRunnable implements Runnable {
    public final int kind;
    public final WeakReference reference;

    public WeakReferenceRunnable(int i, WeakReference weakReference) {
        this.kind = i;
        this.reference = weakReference;
    }

    @Override
    public final void run() {
        int i = this.kind;
        WeakReference weakReference = this.reference;
        switch (i) {
            case 0:
                N7.b(weakReference);
                return;
            default:
                N7.a(weakReference);
                return;
        }
    }
}

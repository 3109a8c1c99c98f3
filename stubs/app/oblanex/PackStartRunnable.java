// Stand-in for Play Asset Delivery (a store service, not served): starts a manager's pack state
// updates (kind 0) once its first listener is added. There is no store to listen to here, so it
// only marks the updates as running.
package app.oblanex;

import com.google.android.play.core.assetpacks.a_2;

public final class PackStartRunnable implements Runnable {
    private final a_2 manager;
    private final int kind;

    public PackStartRunnable(a_2 manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (manager.b) {
            manager.b.receiver = this;
        }
    }
}

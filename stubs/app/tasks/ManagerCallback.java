// Stand-in for Play Asset Delivery (a store service, not served): the callback a manager hands to
// the store service with a request (kind 14: pack states). The offline service answers through
// the request's task and the manager's listeners, so nothing calls it here.
package app.tasks;

import com.google.android.play.core.assetpacks.a_2;

public final class ManagerCallback {
    public final a_2 manager;
    public final int kind;

    public ManagerCallback(a_2 manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }
}

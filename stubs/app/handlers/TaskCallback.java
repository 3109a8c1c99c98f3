// Stand-in for Play Asset Delivery (a store service, not served): the reporter (kind 29) handed to
// the pack states built for an empty request. The states built here report nothing to it.
package app.handlers;

import app.oblanex.AssetPackLogger;

public final class TaskCallback implements AssetPackLogger {
    public final int kind;

    public TaskCallback(int kind) {
        this.kind = kind;
    }
}

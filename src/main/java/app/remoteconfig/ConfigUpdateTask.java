/*
 * Defers delivery of a remote config update to a listener as a Runnable. The kind chooses between
 * the Kotlin-extensions registration helper and the core library's helper, and both receive the
 * same listener and update.
 */
package app.remoteconfig;

import app.flow.ConfigUpdateListener2;

import com.google.firebase.remoteconfig.ConfigUpdate;

public final class ConfigUpdateTask implements Runnable {
    public final int kind;
    public final ConfigUpdateListener2 listener;
    public final ConfigUpdate update;

    public ConfigUpdateTask(ConfigUpdateListener2 configUpdateListener2, ConfigUpdate configUpdate, int i) {
        this.kind = i;
        this.listener = configUpdateListener2;
        this.update = configUpdate;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.google.firebase.remoteconfig.ktx.RemoteConfigKt$configUpdates$1$registration$1.a(this.listener, this.update);
                return;
            // Kind 1 and any other nonzero kind use the core RemoteConfigKt helper. Only 0 selects
            // the ktx variant.
            default:
                com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1.a(this.listener, this.update);
                return;
        }
    }
}

// Stand-in for Firebase Performance Monitoring's URL connection instrumentation (not served): the
// connection is handed back as it is, unmeasured.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}

// Stand-in for Firebase Performance Monitoring's Trace (not served): it measures from start()
// to stop() and logs the time to logcat.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public final class Trace {
    private final String name;
    private long startedAt = -1L;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void stop() {
        if (startedAt >= 0) {
            Log.d("FirebasePerformance", "trace " + name + " " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
            startedAt = -1L;
        }
    }
}

// Stand-in for Performance Monitoring's device cache (not served): nothing is cached.
package com.google.firebase.perf.config;

import android.content.Context;

public class DeviceCacheManager {
    public static void a(DeviceCacheManager manager, Context context) {}
}

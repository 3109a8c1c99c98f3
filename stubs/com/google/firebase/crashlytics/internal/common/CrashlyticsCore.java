// Stand-in for Crashlytics' core (not served): keys and log lines it gets are dropped.
package com.google.firebase.crashlytics.internal.common;

import java.util.Map;

public class CrashlyticsCore {
    public static void i(CrashlyticsCore core, Map<?, ?> keys) {}
    public static void d(CrashlyticsCore core, String message) {}
}

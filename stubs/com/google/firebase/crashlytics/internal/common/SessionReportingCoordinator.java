// Stand-in for Crashlytics' session reporting (not served): nothing is reported; custom attributes sort by key.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public class SessionReportingCoordinator {
    public static Object b(SessionReportingCoordinator coordinator, Task<?> task) { return Tasks.forResult(null); }
    public static int c(CrashlyticsReport.CustomAttribute left, CrashlyticsReport.CustomAttribute right) { return left.getKey().compareTo(right.getKey()); }
}

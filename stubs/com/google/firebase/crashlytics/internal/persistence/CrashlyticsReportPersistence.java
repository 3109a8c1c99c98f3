// Stand-in for Crashlytics' report files (not served): only the two file orders its callers sort by (by name, and by name reversed).
package com.google.firebase.crashlytics.internal.persistence;

import java.io.File;

public class CrashlyticsReportPersistence {
    public static int c(File left, File right) { return left.getName().compareTo(right.getName()); }
    public static int d(File left, File right) { return right.getName().compareTo(left.getName()); }
}

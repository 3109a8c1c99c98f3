// Stand-in for Crashlytics' report sender (not served): reports are encoded to nothing and sent nowhere.
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public class DataTransportCrashlyticsReportSender {
    public static byte[] a(CrashlyticsReport report) { return new byte[0]; }
}

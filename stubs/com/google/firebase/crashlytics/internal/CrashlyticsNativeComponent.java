// Stand-in for Crashlytics' native component interface (not served).
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}

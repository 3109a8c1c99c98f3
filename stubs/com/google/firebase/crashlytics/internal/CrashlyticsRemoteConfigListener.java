// Stand-in for Crashlytics' remote config listener interface (not served).
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {
}

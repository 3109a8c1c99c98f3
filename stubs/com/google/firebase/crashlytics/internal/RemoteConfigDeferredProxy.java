// Stand-in for Crashlytics' remote config proxy (not served): there is no remote config component, so nothing is subscribed.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class RemoteConfigDeferredProxy {
    public static void a(CrashlyticsRemoteConfigListener listener, Provider<?> provider) {}
}

// Stand-in for Crashlytics' native component proxy (not served): no native component is ever available, so nothing is handed on.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    public static void a(String sessionId, String generator, long startedAtSeconds, StaticSessionData data, Provider<?> provider) {}
    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider<?> provider) {}
}

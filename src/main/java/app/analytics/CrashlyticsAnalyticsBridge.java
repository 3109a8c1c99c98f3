/*
 * Forwards three Crashlytics callbacks, deferred analytics delivery, event logging and breadcrumb
 * handler registration, to static methods of AnalyticsDeferredProxy, each time passing the held
 * proxy as the first argument. The bridge keeps no state besides that proxy, so one instance can
 * be registered as all three listener types it implements.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class CrashlyticsAnalyticsBridge implements BreadcrumbSource, AnalyticsEventLogger, Deferred.DeferredHandler {
    /**
     * Set once in the constructor and handed to every forwarded call as its receiver.
     */
    public final AnalyticsDeferredProxy deferredProxy;

    public CrashlyticsAnalyticsBridge(AnalyticsDeferredProxy deferredProxy) {
        this.deferredProxy = deferredProxy;
    }

    @Override
    public void handle(Provider analyticsProvider) {
        AnalyticsDeferredProxy.a(this.deferredProxy, analyticsProvider);
    }

    @Override
    public void logEvent(String str, Bundle bundle) {
        AnalyticsDeferredProxy.b(this.deferredProxy, str, bundle);
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c(this.deferredProxy, breadcrumbHandler);
    }
}

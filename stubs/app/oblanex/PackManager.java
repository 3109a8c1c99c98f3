// Stand-in for Play Asset Delivery (a store service, not served): the asset pack manager that the
// graph's provider (AppHelper kind 7) builds. It only keeps its parts; no pack is ever served.
package app.oblanex;

public class PackManager {
    public final PackStore store;
    public final Object service;
    public final Object executor;
    public final SessionTracker sessions;
    public final PackLocator locator;

    /** service and executor are caching providers, asked only when needed. */
    public PackManager(PackStore store, Object service, Object executor, SessionTracker sessions, PackLocator locator) {
        this.store = store;
        this.service = service;
        this.executor = executor;
        this.sessions = sessions;
        this.locator = locator;
    }
}

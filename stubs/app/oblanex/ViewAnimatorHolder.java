// Stand-in for Play Asset Delivery (a store service, not served): the part of the asset pack
// graph that AppHelper kind 8 builds. It only keeps its parts.
package app.oblanex;

public class ViewAnimatorHolder {
    public final PackStore store;
    public final Object service;
    public final PackDownloader downloader;
    public final Object productType;
    public final SessionTracker sessions;

    /** service and productType are caching providers, asked only when needed. */
    public ViewAnimatorHolder(PackStore store, Object service, PackDownloader downloader, Object productType, SessionTracker sessions) {
        this.store = store;
        this.service = service;
        this.downloader = downloader;
        this.productType = productType;
        this.sessions = sessions;
    }
}

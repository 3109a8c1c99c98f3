// Stand-in for Play Asset Delivery (a store service, not served): a holder the asset pack graph
// makes around its session manager (ProviderWrapper mode 0); it keeps the manager.
package app.oblanex;

public class SessionHolder {
    public final SessionManager sessions;

    public SessionHolder(SessionManager sessions) {
        this.sessions = sessions;
    }
}

// Stand-in for Play Asset Delivery (a store service, not served): the install times of packs,
// made from the graph's session and visibility parts. No pack is installed, so it records none.
package app.oblanex;

public final class AssetPackTimes {
    public final Object sessions;
    public final Object visibility;

    public AssetPackTimes(Object sessions, Object visibility) {
        this.sessions = sessions;
        this.visibility = visibility;
    }
}

// Stand-in for Play Asset Delivery (a store service, not served): the class whose lock the sound
// screen holds while it creates its pack manager, so one manager is made at a time.
package app.oblanex;

public final class AssetPackLock {
    private AssetPackLock() {}
}

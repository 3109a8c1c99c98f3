// Stand-in for Play Asset Delivery (a store service, not served): where the files of installed
// packs lie. No pack is ever installed here, so it holds nothing.
package app.oblanex;

public final class AssetPackPaths {
    public AssetPackPaths() {}
}

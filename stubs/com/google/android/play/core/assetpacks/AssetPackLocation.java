// Stand-in for Play Asset Delivery (a store service, not served): where an installed pack lies.
// No pack is ever installed here, so no location is handed out.
package com.google.android.play.core.assetpacks;

public final class AssetPackLocation {
    private final String path;

    public AssetPackLocation(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

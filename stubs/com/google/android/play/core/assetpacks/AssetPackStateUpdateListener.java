// Stand-in for Play Asset Delivery (a store service, not served): listener for pack state updates.
package com.google.android.play.core.assetpacks;

public interface AssetPackStateUpdateListener {
    void onStateUpdate(AssetPackState state);
}

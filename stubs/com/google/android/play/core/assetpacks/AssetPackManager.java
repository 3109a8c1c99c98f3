// Stand-in for Play Asset Delivery (a store service, not served): the pack manager the screen
// creates once, casts to its implementation a_2 and takes its state listener off at destroy.
package com.google.android.play.core.assetpacks;

public interface AssetPackManager {
    void unregisterListener(AssetPackStateUpdateListener listener);
}

// Stand-in for Play Asset Delivery (a store service, not served): the pack manager the screen
// creates once and casts to its implementation a_2.
package com.google.android.play.core.assetpacks;

public interface AssetPackManager {
}

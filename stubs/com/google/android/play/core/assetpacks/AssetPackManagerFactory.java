// Stand-in for Play Asset Delivery (a store service, not served): the factory that hands out the
// one pack manager of the process.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public final class AssetPackManagerFactory {
    private static AssetPackManager manager;

    public static synchronized AssetPackManager getInstance(Context context) {
        if (manager == null) {
            manager = new a_2();
        }
        return manager;
    }
}

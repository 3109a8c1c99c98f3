// Stand-in for Play Asset Delivery (a store service, not served): the pack status codes.
// Values as the callers read them (jalvenor.DownloadStateListener: 2 progress, 4 done, 5 error,
// 7 waiting for Wi-Fi confirmation).
package com.google.android.play.core.assetpacks.model;

public final class AssetPackStatus {
    public static final int DOWNLOADING = 2;
    public static final int COMPLETED = 4;
    public static final int FAILED = 5;
    public static final int WAITING_FOR_WIFI = 7;

    private AssetPackStatus() {}
}

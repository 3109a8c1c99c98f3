// Stand-in for Play Asset Delivery (a store service, not served): the shrunk-named state class
// behind AssetPackState, as the callers use it (status, progress, error code; built from a Bundle).
package com.google.android.play.core.assetpacks;

import android.os.Bundle;

public final class bn extends AssetPackState {
    /** Error code of a request made with no connection to the store. */
    public static final int NETWORK_ERROR = -6;

    private final String name;
    private final int status;
    private final int errorCode;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;

    public bn(String name, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload) {
        this.name = name;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
    }

    /** Reads the pack's values from a state bundle; the paths, times and logger are not used. */
    public static bn a(Bundle bundle, String name, Object paths, Object times, Object logger) {
        return new bn(name, bundle.getInt(key("status", name)), bundle.getInt(key("error_code", name)),
                bundle.getLong(key("bytes_downloaded", name)), bundle.getLong(key("total_bytes_to_download", name)));
    }

    private static String key(String field, String name) {
        return field + ":" + name;
    }

    @Override public String name() { return name; }
    @Override public int status() { return status; }
    @Override public int errorCode() { return errorCode; }
    @Override public long bytesDownloaded() { return bytesDownloaded; }
    @Override public long totalBytesToDownload() { return totalBytesToDownload; }
}

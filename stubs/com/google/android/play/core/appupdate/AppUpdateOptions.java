// Stand-in for Play in-app update (a store service, not served).
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    private final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) { this.appUpdateType = appUpdateType; }

    public int appUpdateType() { return appUpdateType; }

    public static Builder newBuilder(int appUpdateType) { return new Builder(appUpdateType); }

    public static AppUpdateOptions defaultOptions(int appUpdateType) { return new AppUpdateOptions(appUpdateType); }

    /**
     * Lacks Play's setAllowAssetPackDeletion, so options carry only the update type.
     */
    public static final class Builder {
        private final int appUpdateType;
        Builder(int appUpdateType) { this.appUpdateType = appUpdateType; }
        public AppUpdateOptions build() { return new AppUpdateOptions(appUpdateType); }
    }
}

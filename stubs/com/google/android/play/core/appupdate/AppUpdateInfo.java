// Stand-in for Play in-app update (a store service, not served): the answer "no update".
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    AppUpdateInfo() {}

    public int updateAvailability() { return UpdateAvailability.UPDATE_NOT_AVAILABLE; }
    public int installStatus() { return InstallStatus.UNKNOWN; }
    public Integer clientVersionStalenessDays() { return null; }
    public boolean isUpdateTypeAllowed(int appUpdateType) { return false; }
    public int availableVersionCode() { return 0; }
}

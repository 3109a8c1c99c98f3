// Stand-in for Play in-app update (a store service, not served): the manager it makes always
// reports that no update is available.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {}

    public static AppUpdateManager create(Context context) { return new AppUpdateManager(); }
}

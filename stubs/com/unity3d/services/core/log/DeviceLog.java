// Stand-in for the Unity Ads log (not served): debug lines go to logcat.
package com.unity3d.services.core.log;

public final class DeviceLog {
    private DeviceLog() {}
    public static void debug(String message) { android.util.Log.d("UnityAds", message); }
}

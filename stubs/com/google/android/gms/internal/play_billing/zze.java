// Stand-in for a Play Billing internal logger (shrunk name; not served): lines go to logcat.
package com.google.android.gms.internal.play_billing;

public final class zze {
    private zze() {}
    public static void zzl(String tag, String message) { android.util.Log.w(tag, message); }
}

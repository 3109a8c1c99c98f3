// Stand-in for the Mintegral mediation adapter's error builder (shrunk name; not served).
package lc;

import com.google.android.gms.ads.AdError;

public final class d_2 {
    private d_2() {}
    public static AdError o(int code, String message) { return new AdError(code, message, "com.google.ads.mediation.mintegral"); }
}

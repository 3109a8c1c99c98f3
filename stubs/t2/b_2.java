// Stand-in for the Pangle mediation adapter's error builder (shrunk name; not served).
package t2;

import com.google.android.gms.ads.AdError;

public final class b_2 {
    private b_2() {}
    public static AdError l(int code, String message) { return new AdError(code, message, "com.google.ads.mediation.pangle"); }
}

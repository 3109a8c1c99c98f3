// Stand-in for DT Exchange's logger (shrunk name; not served): lines and errors go to logcat.
package S1;

import android.util.Log;

public final class d_2 {
    private static final String TAG = "DTExchange";
    private d_2() {}
    public static void b(H3.b_2 code, Throwable error) { Log.w(TAG, code.name(), error); }
    public static void o(String format, Object... args) { Log.d(TAG, String.format(format, args)); }
}

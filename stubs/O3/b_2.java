// Stand-in for an ad SDK's main-thread handler holder (shrunk name; not served).
package O3;

import android.os.Handler;
import android.os.Looper;

public final class b_2 {
    public static final Handler b = new Handler(Looper.getMainLooper());
    private b_2() {}
}

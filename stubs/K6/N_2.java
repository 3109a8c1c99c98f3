// Stand-in for Play Asset Delivery's internals (a store service, not served; shrunk name): the
// extractor's logger; lines go to logcat.
package K6;

import android.util.Log;

public class N_2 {
    public static final N_2 k = new N_2("ExtractorLooper");
    private final String tag;
    public N_2(String tag) { this.tag = tag; }
    public void a(String format, Object... args) { Log.i(tag, String.format(format, args)); }
    public void b(String format, Object... args) { Log.e(tag, String.format(format, args)); }
    public void e(String format, Object... args) { Log.w(tag, String.format(format, args)); }
}

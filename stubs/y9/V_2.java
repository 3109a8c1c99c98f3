// Stand-in for an ad SDK's logger (shrunk name; not served): lines go to logcat.
package y9;

public class V_2 {
    private final String tag;
    public V_2(String tag) { this.tag = tag; }
    public void c(String message) { android.util.Log.w(tag, message); }
}

// Stand-in for an ad SDK's text helpers (shrunk name; not served).
package y9;

public final class T_2 {
    private T_2() {}
    public static boolean g(String text) { return text == null || text.trim().isEmpty(); }
    public static String a(Throwable error) { return android.util.Log.getStackTraceString(error); }
}

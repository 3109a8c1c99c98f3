// Stand-in for an SDK's start-up parameters / provider descriptor value (shrunk name; not served):
// it keeps the flag and the text given.
package G0;

public class p_2 {
    public final boolean a;
    public final String b;
    public p_2(boolean enabled, String value) { this.a = enabled; this.b = value; }
}

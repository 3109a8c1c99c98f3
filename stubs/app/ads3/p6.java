// Stand-in for the Firebase datatransport runtime's client metrics builder (shrunk name; not
// served): the time window (b), the per-log-source metrics (c), the global metrics (d) and the app
// namespace (f).
package app.ads3;

import java.util.List;

import D4.a_2;

public class p6 {
    public Object b;
    public List<Object> c;
    public Object d;
    public String f;

    public a_2 a() {
        return new a_2(c, f);
    }
}

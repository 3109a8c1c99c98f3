// Stand-in for an ad SDK's start result / parameter receiver (shrunk name; not served): it keeps the
// error code and cause it is made with, and the last parameter map handed to x (null allowed).
package ec;

import java.util.Map;

public class c_2 {
    public final Object a;
    public final Exception b;
    public Map<?, ?> c;

    public c_2(Object code, Exception cause) { this.a = code; this.b = cause; }

    public void x(Map<?, ?> params) { this.c = params; }
}
